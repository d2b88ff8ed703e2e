/*
 * Activity base that pushes each instance onto the shared ActivityStack when it is created. When
 * it is destroyed, the base removes it from the stack and cancels the image loader's requests tied
 * to it. onPause and onResume only call through to the superclass.
 */
package mobi.zennora.abc.ui.lifecycle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.activity.ActivityStack;

public abstract class BaseActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Removal mirrors the push in onCreate, so the stack holds an activity only between its
        // creation and its destruction.
        ActivityStack.getInstance().remove(this);
		MyApp.getImageLoader().cancelRequests(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();

    }

    @Override
    protected void onResume()
    {
        super.onResume();

    }
}
