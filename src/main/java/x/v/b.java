package x.v;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.util.LayoutInflaterHelper;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes fields as [size][id][payload] records. The size is counted from the start of
 * the header, so it includes the 8 header bytes.
 */
public class b extends a {

    public final String h;

    public final Parcel e;

    public final int f;

    public final int g;

    public final SparseIntArray d = new SparseIntArray();

    /**
     * -1 means no field is open for writing, and closeField() then does nothing.
     */
    public int i = -1;

    /**
     * Position of the next field header to read. It starts at f and grows by each header's size.
     */
    public int j = 0;

    /**
     * Id of the field whose header was read last; -1 until one is read.
     */
    public int k = -1;

    public b(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    public b(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.e = parcel;
        this.f = startPosition;
        this.g = endPosition;
        this.j = startPosition;
        this.h = prefix;
    }

    // Sub-parcel starts at the current write position and reads up to the current read position, or the end if nothing was read yet.
    @Override
    public a createSubParcel() {
        return new b(this.e, this.e.dataPosition(),
                this.j != this.f ? this.j : this.g,
                LayoutInflaterHelper.appendStrings(new StringBuilder(), this.h, "  "), this.readCache,
                this.writeCache, this.parcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        return this.e.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        // -1 marks a null array, matching writeByteArray(). Parcel.writeByteArray stores its own
        // length as well, so the count appears twice; Parcel.readByteArray consumes the second one.
        int len = this.e.readInt();
        if (len < 0) {
            return null;
        }
        byte[] bytes = new byte[len];
        this.e.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.e);
    }

    @Override
    public int readInt() {
        return this.e.readInt();
    }

    @Override
    public String readString() {
        return this.e.readString();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // The class loader of b resolves the Parcelable's class.
        return this.e.readParcelable(b.class.getClassLoader());
    }

    @Override
    public void writeBoolean(boolean val) {
        this.e.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.e.writeInt(bytes.length);
            this.e.writeByteArray(bytes);
        } else {
            this.e.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.e, 0);
    }

    @Override
    public void writeInt(int val) {
        this.e.writeInt(val);
    }

    @Override
    public void writeString(String val) {
        this.e.writeString(val);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        this.e.writeParcelable(p, 0);
    }

    // Writes the length of the field that is still open into its reserved header slot.
    @Override
    public void closeField() {
        int i = this.i;
        if (i >= 0) {
            int position = this.d.get(i);
            int dataPosition = this.e.dataPosition();
            this.e.setDataPosition(position);
            // Example: a header reserved at 100 with the position now at 148 stores 48, which is 8
            // header bytes plus 40 payload bytes.
            this.e.writeInt(dataPosition - position);
            this.e.setDataPosition(dataPosition);
        }
    }

    // Skips forward field by field until the requested id is found or passed.
    @Override
    public boolean readField(int fieldId) {
        while (this.j < this.g) {
            if (this.k == fieldId) {
                return true;
            }
            if (String.valueOf(this.k).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // After these two reads the parcel sits at field k's payload, so a true return leaves
            // it ready to read that field.
            this.e.setDataPosition(this.j);
            int readSize = this.e.readInt();
            this.k = this.e.readInt();
            this.j += readSize;
        }
        return this.k == fieldId;
    }

    @Override
    public void setOutputField(int fieldId) {
        // Only one field is open at a time. The previous one gets its size before the next header
        // is reserved.
        closeField();
        this.i = fieldId;
        this.d.put(fieldId, this.e.dataPosition());
        // Placeholder size that closeField() patches when the field is closed. The last field keeps
        // 0 until closeField() runs again.
        this.e.writeInt(0);
        this.e.writeInt(fieldId);
    }
}
