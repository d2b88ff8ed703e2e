/*
 * Shows a reward-preference form with four rows that toggle checkmark images, plus a free-text
 * "other" choice. The checkmarks' visibility is the source of truth: updateSubmitState copies it
 * into the Boolean flags and enables submit only while at least one mark is shown. The "other" row
 * can only be checked once text exists, and that text arrives through CommentDialog, which calls
 * back onInput. Submit turns the flags into integer codes, may first show a share dialog, and
 * reports the codes and text through StatisticsBizHandler with a SwiftExchangeCallback.
 */
package mobi.zennora.abc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;

import mobi.zennora.abc.bll.biz.StatisticsBizHandler;
import mobi.zennora.abc.share.PromptDialogs;
import mobi.zennora.abc.ui.dialog.CommentDialog;
import mobi.zennora.abc.ui.dialog.InputCallback;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;

public class SwiftCoinExchangeActivity extends AnalyticsActivity implements View.OnClickListener, InputCallback {

  private RelativeLayout rlCash;
  private RelativeLayout rlCellphone;
  private RelativeLayout rlAmazon;
  private RelativeLayout rlOther;
  private ImageView ivOk1;
  private ImageView ivOk2;
  private ImageView ivOk3;
  private ImageView ivOk4;
  private ImageView ivOther;
  private TextView submitButton;
  private TextView otherText;
  private TextView contentText;

  /**
   * These flags are only current after updateSubmitState runs, and submit reads them instead of
   * the views.
   */
  private Boolean cashChecked = false;
  private Boolean cellphoneChecked = false;
  private Boolean amazonChecked = false;
  private Boolean otherChecked = false;
  private CommentDialog otherDialog;
  private HashSet<Integer> selectedRewards;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_swiftcoinexchange);
    // Created here and replaced on each submit, and as a set it never holds a code
    // twice.
    selectedRewards = new HashSet<Integer>(); 
    rlCash = (RelativeLayout) findViewById(R.id.rl_cash);
    rlCellphone = (RelativeLayout) findViewById(R.id.rl_cellphone);
    rlAmazon = (RelativeLayout) findViewById(R.id.rl_amazon);
    rlOther = (RelativeLayout) findViewById(R.id.rl_other);
    ivOther = (ImageView) findViewById(R.id.iv_other);
    ivOk1 = (ImageView) findViewById(R.id.iv_ok1);
    ivOk2 = (ImageView) findViewById(R.id.iv_ok2);
    ivOk3 = (ImageView) findViewById(R.id.iv_ok3);
    ivOk4 = (ImageView) findViewById(R.id.iv_ok4);
    submitButton = (TextView) findViewById(R.id.tv_submit);
    otherText = (TextView) findViewById(R.id.tv_other);
    contentText = (TextView) findViewById(R.id.iv_content);
    rlCash.setOnClickListener(this);
    rlCellphone.setOnClickListener(this);
    rlAmazon.setOnClickListener(this);
    rlOther.setOnClickListener(this);
    otherText.setOnClickListener(this);
    ivOther.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    findViewById(R.id.ic_back).setOnClickListener(this);

    // The activity is passed both as the context and as the InputCallback that receives the
    // entered comment.
    otherDialog = new CommentDialog(this,this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This derives the flags and the button from the current checkmark visibility, so the button
    // starts disabled when no mark is shown.
    updateSubmitState();
  }

  /**
   * Example: if only ivOk3 is visible, amazonChecked is the only true flag, so the button gets
   * bg_submit and is enabled.
   */
  private void updateSubmitState() {
    if (ivOk1.getVisibility() == View.VISIBLE) {
      cashChecked = true;
    } else {
      cashChecked = false;
    }
    if (ivOk2.getVisibility() == View.VISIBLE) {
      cellphoneChecked = true;
    } else {
      cellphoneChecked = false;
    }
    if (ivOk3.getVisibility() == View.VISIBLE) {
      amazonChecked = true;
    } else {
      amazonChecked = false;
    }
    if (ivOk4.getVisibility() == View.VISIBLE) {
      otherChecked = true;
    } else {
      otherChecked = false;
    }

    if (!cashChecked && !cellphoneChecked && !amazonChecked && !otherChecked) {
      submitButton.setBackgroundResource(R.drawable.bg_submit2);
      submitButton.setEnabled(false);
    } else {
      submitButton.setBackgroundResource(R.drawable.bg_submit);
      submitButton.setEnabled(true);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_cash:
        // The test is against GONE, so a mark that is INVISIBLE counts as shown and a click hides
        // it.
        if (ivOk1.getVisibility() == View.GONE) {
          ivOk1.setVisibility(View.VISIBLE);
        } else {
          ivOk1.setVisibility(View.GONE);
        }
        updateSubmitState();
        break;
      case R.id.rl_cellphone:
        if (ivOk2.getVisibility() == View.GONE) {
          ivOk2.setVisibility(View.VISIBLE);
        } else {
          ivOk2.setVisibility(View.GONE);
        }
        updateSubmitState();
        break;
      case R.id.rl_amazon:
        if (ivOk3.getVisibility() == View.GONE) {
          ivOk3.setVisibility(View.VISIBLE);
        } else {
          ivOk3.setVisibility(View.GONE);
        }
        updateSubmitState();
        break;
      case R.id.rl_other:
        if (ivOk4.getVisibility() == View.GONE) {
          // The length test decides this: with empty content, clicking the row leaves the mark
          // hidden and the button unchanged.
          if(contentText.getText().toString()!=null&&contentText.getText().toString().length()>0){
          ivOk4.setVisibility(View.VISIBLE);
          }
        } else {
          ivOk4.setVisibility(View.GONE);
        }
        updateSubmitState();
        break;
      
      // Tapping the icon opens the dialog and then falls through to tv_other's break, while
      // tapping tv_other itself does nothing.
      case R.id.iv_other:
        otherDialog.show();
      case R.id.tv_other:    
        break;
        
      case R.id.ic_back:
        finish();
        break;
      case R.id.tv_submit:
        // Collect the selected reward types.
        selectedRewards = new HashSet<Integer>();
        if (cashChecked) {
          selectedRewards.add(1);
        }
        if (cellphoneChecked) {
          selectedRewards.add(2);
        }
        if (amazonChecked) {
          selectedRewards.add(3);
        }
        if(otherChecked){
          selectedRewards.add(0);
        }
        // The text is sent whether or not the other row is checked.
        String content = contentText.getText().toString();
        if(content != null &&  content.length() == 0 ){
          
        }
        // Check whether to show share page or not
        boolean isShowShare = true;
        // On a first store entry the share dialog opens here and the callback gets false;
        // otherwise it gets true.
        boolean isFirstEnter = PromptDialogs.checkFirstEnterStore(this);
        if (isFirstEnter) {
          isShowShare = false;
          PromptDialogs.showShareDialog(SwiftCoinExchangeActivity.this, true, "d");
        }
        submitFeedback(selectedRewards, content, isShowShare);
        break;
      // Any clicked view without its own case closes the screen.
      default:
        finish();
        break;
    }
  }
  @Override
  public void onInput(String comment) {
    // Any comment from the dialog, even an empty one, checks the other row directly instead of
    // toggling it.
    contentText.setText(comment);
    ivOk4.setVisibility(View.VISIBLE);
    updateSubmitState();
  }
  public void submitFeedback(HashSet<Integer> rewards, String content, boolean isShowShare) {
    // Each submit builds a new handler, which reports the reward codes and text together with the
    // share flag.
    new StatisticsBizHandler(this).reportStatistics(new SwiftExchangeCallback(this, isShowShare), rewards, content);
  }
  

}
