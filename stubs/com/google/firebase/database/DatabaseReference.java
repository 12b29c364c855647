package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the Realtime Database's DatabaseReference, part of the local Firebase replacement:
 * setValue (null removes) and updateChildren of "a/b" paths write at once.
 */
public class DatabaseReference extends Query {

    /** Told null when a write is done, else its error. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    public DatabaseReference(Repo repo, Path path) {
        super(repo, path, new QueryParams());
    }

    /** The reference of a child, which may itself be a path "a/b". */
    public final DatabaseReference child(String pathString) {
        return new DatabaseReference(repo, path.child(pathString));
    }

    /** A child under a new key, which sorts after every key pushed before it. */
    public final DatabaseReference push() {
        return child(repo.pushKey());
    }

    /** The last key of the path; null at the root. */
    public final String getKey() {
        return path.isEmpty() ? null : path.getBack().asString();
    }

    public final Task setValue(Object value) {
        repo.update(path, Collections.singletonMap("", value));
        // Completes at once; the real task completes only when the server confirms the write.
        Task task = new Task();
        task.finish(null, null);
        return task;
    }

    public final void updateChildren(Map update, CompletionListener listener) {
        repo.update(path, update);
        // Called at once on this thread; the real listener is called after the server answers.
        listener.onComplete(null, this);
    }
}
