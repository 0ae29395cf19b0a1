package x.v;

import android.os.Parcelable;

import java.lang.reflect.Method;

/**
 * The base of x.v.b: its caches and the reads and writes that b implements.
 */
public abstract class a {
    public final x.e.a<String, Method> a_4;
    public final x.e.a<String, Method> b;
    public final x.e.a<String, Class> c;

    public a(x.e.a<String, Method> readCache, x.e.a<String, Method> writeCache, x.e.a<String, Class> parcelizerCache) {
        this.a_4 = readCache;
        this.b = writeCache;
        this.c = parcelizerCache;
    }

    public abstract void a();

    public abstract a b();

    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    public abstract boolean i(int fieldId);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    public abstract void p(int fieldId);

    public abstract void q(boolean val);

    public abstract void r(byte[] bytes);

    public abstract void s(CharSequence charSequence);

    public abstract void t(int val);

    public abstract void u(Parcelable p);

    public abstract void v(String val);
}
