/*
 * Rebuilds a Feature from a Parcel in the SafeParcel layout. The object header gives the end
 * position, then each field header is read and its id picks the value: 1 is the string, 2 the int
 * and 3 the long, passed in that order to Feature's constructor. Unknown ids are skipped, so extra
 * fields are tolerated.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults used when a field is absent: null, 0 and -1.
        long longValue = -1L;
        String stringValue = null;
        int intValue = 0;
        // Reads fields by id until the end of the object, skipping unknown ones.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        // Checks that reading stopped exactly at the object's end before the Feature is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(stringValue, intValue, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Feature[size];
    }

}
