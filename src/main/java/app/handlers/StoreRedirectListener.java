/*
 * Handles a button on a dialog tied to a WebClientHandler, acting through the ReadingFragment that
 * the handler holds as its target.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miderel.missalfornigeria.mainActivity;

/**
 * Action 0 opens the store listing; any other action finishes the host's activity and starts
 * mainActivity.
 */
public final class StoreRedirectListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Its target must be a ReadingFragment; each branch casts it and throws ClassCastException
     * otherwise.
     */
    public final WebClientHandler webClient;

    public StoreRedirectListener(WebClientHandler webClient, int action) {
        this.action = action;
        this.webClient = webClient;
    }

    /**
     * The button index is ignored; the action fixed at construction decides the branch.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                ((ReadingFragment) this.webClient.target).rootView.getContext().getPackageManager();
                // The market: URI is tried first, and if no app handles it, the store's https page
                // is opened instead.
                try {
                    ((ReadingFragment) this.webClient.target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.miderel.missalfornigeria")));
                } catch (ActivityNotFoundException e) {
                    ((ReadingFragment) this.webClient.target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.miderel.missalfornigeria")));
                }

                // The break stops this branch from falling through into the restart branch.
                break;
            }
            default: {
                // The intent is built from the activity before finish() is called on it.
                Intent intent = new Intent(((ReadingFragment) this.webClient.target).getActivity(), mainActivity.class);
                ((ReadingFragment) this.webClient.target).getActivity().finish();
                ((ReadingFragment) this.webClient.target).startActivity(intent);
            }
        }
    }
}
