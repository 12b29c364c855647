package dialog;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import alert.DialogParams;
import dialogs.ProgressDialog2;

/**
 * Stand-in for AppCompat's AlertDialog.Builder under the name the code was written against:
 * create() makes the AlertDialog with the title and item list in params.
 */
public final class AlertDialogBuilder {
    public final DialogParams params;

    public AlertDialogBuilder(android.content.Context context) {
        this.params = new DialogParams(context);
    }

    public ProgressDialog2 create() {
        ProgressDialog2 dialog = new ProgressDialog2(params.context);
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (params.items != null) {
            ListView list = new ListView(params.context);
            list.setAdapter(new ArrayAdapter<>(params.context, android.R.layout.simple_list_item_1, params.items));
            list.setOnItemClickListener((parent, view, position, id) -> {
                params.itemsListener.onClick(dialog, position);
                dialog.dismiss();
            });
            dialog.setView(list);
        }
        return dialog;
    }
}
