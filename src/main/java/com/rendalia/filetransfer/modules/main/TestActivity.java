/*
 * A test screen that rotates the scan image with the same animation as the device search and, 3
 * seconds after creation, runs TestDataRunnable against the RandomChildView.
 */
package com.rendalia.filetransfer.modules.main;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.rendalia.filetransfer.R;
import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.base.BaseActivity;
import com.rendalia.filetransfer.widget.RandomChildView;

public class TestActivity extends BaseActivity {

    private ImageView scanImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(FileTransferLayoutIds.activity_test);

        scanImage = (ImageView) findViewById(FileTransferViewIds.image_scan);

        Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ft_scan_rotate);
        scanImage.startAnimation(rotate);
        randomView = (RandomChildView) findViewById(FileTransferViewIds.random_child_view);
        randomView.postDelayed(new TestDataRunnable(this), 3000);
    }

    /**
     * Assigned in onCreate before TestDataRunnable is posted, so the field is set by the time that
     * runnable runs 3 seconds later.
     */
    RandomChildView randomView;

}
