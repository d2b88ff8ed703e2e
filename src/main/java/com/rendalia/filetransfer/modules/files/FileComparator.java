package com.rendalia.filetransfer.modules.files;

import java.io.File;
import java.util.Comparator;

/**
 * Orders File objects by name for FileUtils.listSorted. It ignores case, except that first
 * characters differing by exactly 32 put the lower code first.
 */
public class FileComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2) {
        String name1 = ((File)o1).getName();
        String name2 = ((File)o2).getName();
        // Same letter in different case: upper case goes first
        if((name1.charAt(0) - name2.charAt(0)) == -32) {
            // 'A' minus 'a' is -32, so "Apple" sorts before "apple". Other pairs such as "b" and
            // "A" fall to compareToIgnoreCase.
            return -1;
        } else if((name1.charAt(0) - name2.charAt(0)) == 32) {
            return 1;
        } else {
            return name1.compareToIgnoreCase(name2);
        }
    }
}
