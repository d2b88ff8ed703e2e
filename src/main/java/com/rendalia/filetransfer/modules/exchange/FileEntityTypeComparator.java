/*
 * Orders FileEntity objects by their integer type, ascending.
 */
package com.rendalia.filetransfer.modules.exchange;

import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;

import java.util.Comparator;

class FileEntityTypeComparator implements Comparator {
    final DataTransitReceiveActivity activity;

    FileEntityTypeComparator(DataTransitReceiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public int compare(Object lhs, Object rhs) {
        // The raw Comparator casts both arguments, so any non-FileEntity input throws
        // ClassCastException.
        return compareByType((FileEntity) lhs, (FileEntity) rhs);
    }

    public int compareByType(FileEntity lhs, FileEntity rhs) {
        // Example: types 1 and 3 give -2, so type 1 sorts first. Equal types give 0.
        return lhs.type - rhs.type;
    }
}
