/*
 * Checks that joining an empty or a null list, then splitting the joined text, gives back an empty
 * list.
 */
package app.storage;

import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class DelimitedListsTest {

    @Test
    public void emptyOrNullListReadsBackEmpty() {
        assertTrue(DelimitedLists.split(DelimitedLists.join(Collections.emptyList())).isEmpty());
        assertTrue(DelimitedLists.split(DelimitedLists.join(null)).isEmpty());
    }
}
