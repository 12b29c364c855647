/*
 * Robolectric test that opens the FAQ page from mainActivity's drawer twice. It then checks that
 * the faq table of MightyData.db holds nine rows and that the list shows nine items. Each question
 * must show in capitals and each answer as written. Opening twice shows that a second visit does
 * not seed the table again, since the count would then exceed nine.
 */
package faq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.miderel.missalfornigeria.EarlierActivities;
import com.miderel.missalfornigeria.R;
import com.miderel.missalfornigeria.mainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The FAQ, seeded into MightyData.db and listed. */
@RunWith(RobolectricTestRunner.class)
public class FaqFragmentTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();


    @Test
    public void listsTheNineEntriesWithTheQuestionInCapitals() {
        mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        for (int opened = 0; opened < 2; opened++) {
            activity.onNavigationItemSelected(drawer.getMenu().findItem(R.id.faq));
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A separate DatabaseHelper on the same file, at version 4, reads the seeded table, and
        // queryNumEntries counts its rows.
        assertEquals(9, DatabaseUtils.queryNumEntries(
                new DatabaseHelper(activity, "MightyData.db", null, 4).getReadableDatabase(), "faq"));
        RecyclerView list = activity.findViewById(R.id.faq_list);
        assertEquals(9, list.getAdapter().getItemCount());
        // Only the first two rows are checked; getChildAt returns views the RecyclerView has
        // already laid out after the idle above.
        for (int row = 0; row < 2; row++) {
            TextView question = list.getChildAt(row).findViewById(R.id.faq_question);
            TextView answer = list.getChildAt(row).findViewById(R.id.faq_answer);
            // The question shows in capitals while the answer keeps its own case.
            assertEquals(row == 0 ? "WHAT IS MISSAL FOR NIGERIA APPLICATION?" : "WHAT MAKES IT DIFFERENT FROM THE NORMAL MISSAL",
                    question.getText().toString());
            assertEquals(row == 0 ? "This application is solely for catholics, it contains the readings of the church"
                    : "It has an added function of being able to read the readings for you", answer.getText().toString());
        }
    }
}
