package countdown;

/**
 * Array positions are the indexes used to read each attribute, so order matters.
 */
public final class CountdownAttrs {
    // attribute resource ids of the countdown text view's styleable
    public static final int[] attrIds = {2130968772, 2130968858, 2130968859, 2130968879, 2130969019, 2130969213, 2130969348,
            2130969357, 2130969386, 2130969389, 2130969391, 2130969430, 2130969519, 2130969526, 2130969593};
}
