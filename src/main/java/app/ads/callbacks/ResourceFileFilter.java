/*
 * Filename filter whose accept returns h1_2.a when kind is 0 and h1_2.b for any other kind.
 */
package app.ads.callbacks;

import com.my.target.h1_2;

import java.io.File;
import java.io.FilenameFilter;

public final class ResourceFileFilter implements FilenameFilter {
    public final int kind;

    public ResourceFileFilter(int kind) {
        this.kind = kind;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        int i = this.kind;
        return i == 0 ? h1_2.a(file, str) : h1_2.b(file, str);
    }
}
