/*
 * Compares two objects in one of several ways chosen by kind, for use in sorting or ordered
 * collections. Kind 0 orders byte arrays by length first, then by signed byte values. Kind 1 and
 * any value outside 0 to 9 order sessions by time, then by their header pairs. Kinds 2 to 9
 * delegate to other comparators for downloads, files, scan results and other types.
 */
package app.ads;

import android.net.wifi.ScanResult;

import com.my.target.c7_2;
import com.my.target.h1_2;
import com.my.target.j1_2;
import com.my.target.j7_2;
import com.my.target.j9_2;
import com.my.tracker.obfuscated.l_2;

import app.download.DownloadComparator;
import app.download.DownloadInfo;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import jc.Header;

import w9.Session;

public final class SortComparator implements Comparator {
    /**
     * kind is fixed at construction, and callers must pass elements of the type that kind's branch
     * casts to.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                byte[] left = (byte[]) first;
                byte[] right = (byte[]) second;
                // Length is compared first, so {1,2} sorts before {0,0,0} whatever the contents.
                if (left.length != right.length) {
                    return left.length - right.length;
                }
                for (int index = 0; index < left.length; index++) {
                    byte leftByte = left[index];
                    byte rightByte = right[index];
                    if (leftByte != rightByte) {
                        // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
                        return leftByte - rightByte;
                    }
                }
                return 0;
            case 1:
            default:
                Session session = (Session) first;
                Session session2 = (Session) second;
                long time = session.time;
                long time2 = session2.time;
                if (time != time2) {
                    // Long.compare is used because the difference of two long times may not fit in
                    // the int result.
                    return Long.compare(time, time2);
                }
                List list = session.headers;
                int size = list.size();
                List list2 = session2.headers;
                int min = Math.min(size, list2.size());
                // Headers are compared pair by pair, by name and then by value, up to the length
                // of the shorter list. If all those pairs match, the shorter list sorts first.
                // Example: [a=1] against [a=1, b=2] returns 1 - 2 = -1.
                for (int index = 0; index < min; index++) {
                    Header header = (Header) list.get(index);
                    Header header2 = (Header) list2.get(index);
                    int nameCompare = ((String) header.name).compareTo((String) header2.name);
                    if (nameCompare != 0) {
                        return nameCompare;
                    }
                    int valueCompare = ((String) header.value).compareTo((String) header2.value);
                    if (valueCompare != 0) {
                        return valueCompare;
                    }
                }
                return list.size() - list2.size();
            // Kinds 2, 3 and 4 all use the same download comparison.
            case 2:
                return DownloadComparator.compare((DownloadInfo) first, (DownloadInfo) second);
            case 3:
                return DownloadComparator.compare((DownloadInfo) first, (DownloadInfo) second);
            case 4:
                return DownloadComparator.compare((DownloadInfo) first, (DownloadInfo) second);
            case 5:
                return h1_2.a((File) first, (File) second);
            case 6:
                return j1_2.e_2.a((ScanResult) first, (ScanResult) second);
            case 7:
                return j9_2.a((j7_2) first, (j7_2) second);
            case 8:
                return j9_2.a((c7_2) first, (c7_2) second);
            case 9:
                return l_2.b((ScanResult) first, (ScanResult) second);
        }
    }
}
