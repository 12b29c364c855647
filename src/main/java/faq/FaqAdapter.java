/*
 * Feeds a list of FaqItem objects to a RecyclerView. It inflates one faq_item row per holder,
 * writes the question in upper case and shows the answer with clickable links. The items list must
 * be assigned before the adapter is attached, because getItemCount reads it directly.
 */
package faq;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.missalfornigeria.R;

import java.util.List;

public final class FaqAdapter extends RecyclerView.Adapter<FaqViewHolder> {
    public View rowView;
    /**
     * Point at the views of the row most recently inflated by onCreateViewHolder. onBindViewHolder
     * writes through these fields, not through the holder it receives.
     */
    public TextView questionView;
    public TextView answerView;
    public FaqItem item;
    public List<FaqItem> items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(FaqViewHolder faqViewHolder, int i) {
        FaqAdapter.this.item = (FaqItem) FaqAdapter.this.items.get(i);
        
        // Marking holders not recyclable stops RecyclerView from reusing them for other positions.
        faqViewHolder.setIsRecyclable(false);
        this.item.getClass();
        String question = FaqAdapter.this.item.question;
        String answer = FaqAdapter.this.item.answer;
        questionView.setText(question.toUpperCase());
        answerView.setText(answer);
    }

    @Override    
    public final FaqViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        this.rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_item, null);
        questionView = this.rowView.findViewById(R.id.faq_question);
        answerView = this.rowView.findViewById(R.id.faq_answer);
        answerView.setMovementMethod(LinkMovementMethod.getInstance());
        questionView.setOnClickListener(new EmptyClickListener());
        return new FaqViewHolder(this.rowView);
    }
}
