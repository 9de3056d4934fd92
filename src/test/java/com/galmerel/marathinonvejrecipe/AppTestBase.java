/*
 * Gives each screen test the same @Before step, which empties the shared image log and installs
 * the AsyncTask and Picasso hooks, so tests can check loaded URIs in request order.
 */
package com.galmerel.marathinonvejrecipe;

import android.net.Uri;

import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs AsyncTasks in place and records each image URI asked of Picasso, in images.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static and shared by all tests, so setUpHost empties it before each one.
     */
    static final List<Uri> images = new ArrayList<>();

    @Before
    public void setUpHost() {
        images.clear();
        // Each task runs on the calling thread, not on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            // Picasso keeps one singleton per process; later tests get IllegalStateException,
            // which is ignored, so the first instance and its transformer keep filling images.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .requestTransformer(request -> {
                        images.add(request.uri);
                        return request;
                    }).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

    static Uri resourceUri(int id) {
        return Uri.parse("android.resource://com.galmerel.marathinonvejrecipe/" + id);
    }
}
