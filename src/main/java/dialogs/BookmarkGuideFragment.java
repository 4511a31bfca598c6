package dialogs;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.common.ThrottledClickListener;
import app.databinding.DialogFragmentBookmarkGuideBinding;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.util.Arrays;

/**
 * Guide dialog that bolds part of its text and closes when confirm is tapped.
 */
public final class BookmarkGuideFragment extends DialogFragment {
  private DialogFragmentBookmarkGuideBinding binding;
  private TextView confirmView;
  private TextView guideTextView;

  /**
   * onCreateView has already run by now, so the cached views are set.
   */
  @Override
  public void onActivityCreated(Bundle bundle) {

    super.onActivityCreated(bundle);
    String asr2 = Utils.getStringById(this.requireContext(), R.string.bookmark_guide_2);
      Object[] args = new Object[0];
      // Even with no arguments, format still interprets % sequences, so the resource must contain
      // no specifier that needs an argument.
      String str2 = String.format(asr2, Arrays.copyOf(args, 0));
    // setSpan throws IndexOutOfBoundsException if the text is shorter than 6 characters.
    SpannableString sst2 = new SpannableString(str2);
    // characters 3..5 of the guide text are shown in bold
    sst2.setSpan(new StyleSpan(1), 3, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    guideTextView.setText(sst2);

    this.confirmView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        BookmarkGuideFragment.this.dismiss();
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // attachToRoot is false because the fragment returns the root and the framework attaches it.
    DialogFragmentBookmarkGuideBinding bind = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_bookmark_guide,
                                                        container, false);
    this.binding = bind;
    TextView tvConfirm = bind.tvConfirm;
    this.confirmView = tvConfirm;
    TextView tvBookmarkGuide2 = this.binding.tvBookmarkGuide2;
    this.guideTextView = tvBookmarkGuide2;
    return this.binding.getRoot();
  }
}
