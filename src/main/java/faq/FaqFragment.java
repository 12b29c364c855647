/*
 * Builds the FAQ screen. It makes sure the faq table holds entries, reads every row back and shows
 * them in a vertical list. Seeding goes through DataHandler. Reading opens its own DatabaseHelper
 * on MightyData.db at version 4 and expects a faq table with _id, question, answer and extra
 * columns. Each row becomes a FaqItem, and the list is handed to a FaqAdapter.
 */
package faq;

import app.data.DataHandler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.missalfornigeria.R;

import java.util.ArrayList;

public class FaqFragment extends Fragment {

    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_faq, viewGroup, false);
        // Its primary member is cast to DatabaseHelper below to reach a writable database for the
        // delete.
        DataHandler dataHandler = new DataHandler(getContext(), 1);
        // Clear the table once it holds more than two rows, then seed the default entries when it is empty.
        if (dataHandler.countFaqs().intValue() > 2) {
            ((DatabaseHelper) dataHandler.primary).getWritableDatabase().delete("faq", null, null);
        }
        // The count is read again after any delete. With 9 rows, the table is cleared, the count
        // drops to 0 and the nine defaults are inserted again. With 1 or 2 rows, nothing is
        // cleared or added. Because the seed holds nine entries, every later visit finds more than
        // two rows and repeats the clear-and-seed cycle.
        if (dataHandler.countFaqs().intValue() <= 0) {
            dataHandler.insertFaq("What is Missal For Nigeria Application?", "This application is solely for catholics, it contains the readings of the church");
            dataHandler.insertFaq("What makes it different from the normal missal", "It has an added function of being able to read the readings for you");
            dataHandler.insertFaq("How can i use this audio function", "You can always select the reading to read out from the option menu.");
            dataHandler.insertFaq("The audio function is not working on my phone", "Please if you encounter such issue, kindly email us with the day of the reading, then we would train the application to be smarter in its next update");
            dataHandler.insertFaq("Do i need internet", "No the application works without internet. But you need internet to access the community section");
            dataHandler.insertFaq("Are my chat private in the community section", "Every chat is open to the users of the application in that particular forum.\nNew forums are generated everyday based on the particular reading");
            dataHandler.insertFaq("How can i select various forums", "In the readings, click on the opttion menu at the top-right and select GO TO FORUM.\nYou willbe directed to that readings forum");
            dataHandler.insertFaq("How can i go to the general forum", "You can also select the community in the menu top-left");
            dataHandler.insertFaq("I  love this application, how can i show appreciation", "Please you can always give us good rating on playstore and encourage persons to download the application");
        }
        this.recyclerView = view.findViewById(R.id.faq_list);
        Context context = getContext();
        // A second helper serves the read. Only question and answer are copied into each FaqItem,
        // and _id goes to the debug log.
        SQLiteOpenHelper helper = new DatabaseHelper(context, "MightyData.db", null, 4);
        ArrayList arrayList = new ArrayList();
        // A writable database serves this query-only step. It is closed only after the cursor is
        // closed.
        SQLiteDatabase readableDatabase = helper.getWritableDatabase();
        Cursor cursor = readableDatabase.query("faq", new String[]{"_id", "question", "answer", "extra"}, null, null, null, null, null, null);
        // The query has no ordering, so rows come back in whatever order the database returns. An
        // empty table yields an empty list and an empty screen.
        while (cursor.moveToNext()) {
            FaqItem faqItem = new FaqItem();
            int i = cursor.getInt(cursor.getColumnIndex("_id"));
            String question = cursor.getString(cursor.getColumnIndex("question"));
            String answer = cursor.getString(cursor.getColumnIndex("answer"));
            String extra = cursor.getString(cursor.getColumnIndex("extra"));
            String idText = String.valueOf(i);
            faqItem.question=question;
            faqItem.answer=answer;
            Log.d("abcd", "getData1: " + idText);
            arrayList.add(faqItem);
        }
        cursor.close();
        readableDatabase.close();
        // The list is assigned before setAdapter, since getItemCount reads items without a null
        // check.
        FaqAdapter faqAdapter = new FaqAdapter();
        faqAdapter.items = arrayList;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(faqAdapter);
        return view;
    }
}
