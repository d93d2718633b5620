/*
 * Checks LocalConfigFile's favourites on a new config folder. Twenty-five entries are added, and a
 * repeat of an existing entry's content is refused. getFavList then pages them newest first,
 * twenty to a page.
 */
package com.zj.library.utils;

import com.zj.library.entity.FavEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavListTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void favouritesComeNewestFirstInPagesOfTwenty() throws Exception {
        LocalConfigFile config = LocalConfigFile.getInstance();
        config.initConfig(RuntimeEnvironment.getApplication(), tmp.newFolder("config").getAbsolutePath());

        for (int i = 0; i < 25; i++) {
            assertTrue(config.addFav("fav" + i, "{\"id\":\"" + i + "\"}", ""));
            // The 3 ms pause keeps the add times apart, so the newest-first order below has no
            // ties.
            Thread.sleep(3);
        }
        // Refused even though the caption is new, because its content equals fav3's.
        assertFalse(config.addFav("again", "{\"id\":\"3\"}", ""));

        List<FavEntity> first = config.getFavList(0);
        List<FavEntity> second = config.getFavList(1);
        assertEquals(20, first.size());
        assertEquals(5, second.size());
        // Page 0 runs from fav24 down to fav5 (20 items), and page 1 from fav4 to fav0; page 2 is
        // empty, not null.
        assertEquals("fav24", first.get(0).getCaption());
        assertEquals("fav5", first.get(19).getCaption());
        assertEquals("fav4", second.get(0).getCaption());
        assertEquals("fav0", second.get(4).getCaption());
        assertTrue(config.getFavList(2).isEmpty());
    }
}
