package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.ui.model.TimeRecord;

import org.junit.Test;

public class SwiftCreditsFragmentTest {

    private static TimeRecord record(long endTime) {
        TimeRecord r = new TimeRecord();
        r.setEndTime(endTime);
        return r;
    }

    @Test
    public void removeDuplicatesKeepsTheFirstEntryOfEachEndTime() {
        // Times above 127 are distinct Long objects, so they must be compared by value.
        List<TimeRecord> list = new ArrayList<TimeRecord>();
        list.add(record(1450000000500L));
        list.add(record(1450000000700L));
        list.add(record(1450000000500L));
        list.add(record(1450000000900L));
        List<TimeRecord> result = SwiftCreditsFragment.removeDuplicates(list);
        assertEquals(3, result.size());
        assertEquals(Long.valueOf(1450000000500L), result.get(0).getEndTime());
        assertEquals(Long.valueOf(1450000000700L), result.get(1).getEndTime());
        assertEquals(Long.valueOf(1450000000900L), result.get(2).getEndTime());
    }
}
