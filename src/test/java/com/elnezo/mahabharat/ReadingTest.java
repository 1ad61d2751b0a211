/*
 * Robolectric tests of reading: going from the book list to a chapter list to a chapter's text,
 * the saved font colour and size applied to that text, and that every book's chapter list lines up
 * with its texts. Activities are reached either by tapping a row and building the intent that the
 * tap started, or by building them straight from an intent that carries the extras the screens
 * read.
 */
package com.elnezo.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.mahabharat.AppActivity.ActivityList;
import com.elnezo.mahabharat.AppActivity.ActivityListDesc;
import com.elnezo.mahabharat.preferences.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /** Taps a row of the screen's list and starts the activity that the tap asked for. */
    private static <T extends Activity> T tapRow(Activity from, int row, Class<T> next) {
        RecyclerView list = from.findViewById(R.id.rv_list);
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null and
        // the click throws.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // The started intent is passed into a newly built activity, so the next screen sees the
        // same extras that the tapping screen put in it.
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    private static ActivityListDesc chapter(String book, int position) {
        // The book title under parentHeader and the position choose which text is shown. The
        // heading is left empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityListDesc.class)
                .putExtra("heading", "").putExtra("position", position).putExtra("parentHeader", book);
        return Robolectric.buildActivity(ActivityListDesc.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bookThenChapterShowsTheChapterText() throws Exception {
        Activity main = StartApp.launch();
        String[] books = main.getResources().getStringArray(R.array.arr_mahabharat_list);
        // Each row pairs a book's chapter-title array with its text array, for the first two books
        // in list order.
        int[][] arrays = {{R.array.arr_aadiparv_list, R.array.arr_aadiparv_desc},
                {R.array.arr_sabhaparv_list, R.array.arr_sabhaparv_desc}};
        for (int book = 0; book < 2; book++) {
            ActivityList list = tapRow(main, book, ActivityList.class);
            assertEquals(books[book], text(list, R.id.toolbar_title));
            String[] chapters = main.getResources().getStringArray(arrays[book][0]);
            RecyclerView rows = list.findViewById(R.id.rv_list);
            assertEquals(chapters.length, rows.getAdapter().getItemCount());

            ActivityListDesc desc = tapRow(list, 1, ActivityListDesc.class);
            // Chapter row 1 must show its title from the list array and its text from index 1 of
            // the matching desc array.
            assertEquals(chapters[1], text(desc, R.id.toolbar_title_detail));
            assertEquals(main.getResources().getStringArray(arrays[book][1])[1], text(desc, R.id.tv_detail));

            // Pressing home on each screen must finish it, the chapter text before the chapter
            // list.
            shadowOf(desc).clickMenuItem(android.R.id.home);
            assertTrue(desc.isFinishing());
            shadowOf(list).clickMenuItem(android.R.id.home);
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void textTakesTheSavedColourAndSizeAndBlackAfterReset() {
        String book = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.arr_mahabharat_list)[0];
        PreferenceStore preferences = new PreferenceStore(RuntimeEnvironment.getApplication());
        // The colour, opaque red, and the size are saved before the screen is built, which is when
        // the screen takes them up.
        preferences.setFontColor(0xFFFF0000);
        preferences.setFontSize(24);

        ActivityListDesc desc = chapter(book, 0);
        TextView detail = desc.findViewById(R.id.tv_detail);
        assertEquals(0xFFFF0000, detail.getCurrentTextColor());
        assertEquals(0xFFFF0000, ((TextView) desc.findViewById(R.id.tv_om)).getCurrentTextColor());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                desc.getResources().getDisplayMetrics()), detail.getTextSize(), 0.01f);

        // After resetAll(true), a newly built screen shows opaque black text at 18sp, even though
        // SettingsTest reads the stored colour as 0 after a reset.
        preferences.resetAll(true);
        detail = chapter(book, 0).findViewById(R.id.tv_detail);
        assertEquals(0xFF000000, detail.getCurrentTextColor());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                desc.getResources().getDisplayMetrics()), detail.getTextSize(), 0.01f);
    }

    @Test
    public void everyBookHasChaptersWithATextEach() {
        for (String book : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.arr_mahabharat_list)) {
            // headingMain carries the book title, and that title chooses the chapter list.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityList.class).putExtra("headingMain", book);
            RecyclerView rows = Robolectric.buildActivity(ActivityList.class, intent).setup().get().findViewById(R.id.rv_list);
            int chapters = rows.getAdapter().getItemCount();
            assertTrue(book, chapters > 0);
            // The last chapter has its text, and a position one past it shows none.
            assertFalse(book, text(chapter(book, chapters - 1), R.id.tv_detail).isEmpty());
            assertTrue(book, text(chapter(book, chapters), R.id.tv_detail).isEmpty());
        }
    }
}
