package x.v;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * The base of x.v.b: its caches and the reads and writes that b implements.
 */
public abstract class a {
    public final ArrayMap<String, Method> a_4;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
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
