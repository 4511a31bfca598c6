/*
 * Shows a guide dialog that the user dismisses. onCreateView inflates the data-bound layout and
 * keeps the confirm and guide text views. onActivityCreated runs after the view exists; it fills
 * the guide text with a bold span and makes the confirm view close the dialog. The view fields are
 * set only in onCreateView, so onActivityCreated depends on that call order.
 */
package dialogs;

import android.graphics.Typeface;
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

public final class BookmarkGuideFragment extends DialogFragment {
  private DialogFragmentBookmarkGuideBinding binding;
  private TextView confirmView;
  private TextView guideTextView;

  @Override
  public void onActivityCreated(Bundle bundle) {

    super.onActivityCreated(bundle);
    String guideFormat = Utils.getStringById(this.requireContext(), R.string.bookmark_guide_2);
      Object[] args = new Object[0];
      // The format string gets an empty argument array, so only argument-free specifiers such as
      // %% or %n are resolved; a format expecting arguments would throw here.
      String guideText = String.format(guideFormat, Arrays.copyOf(args, 0));
    // The span uses fixed offsets into the formatted text; a guide string shorter than six
    // characters makes setSpan throw an IndexOutOfBoundsException.
    SpannableString styledGuide = new SpannableString(guideText);
    // characters 3..5 of the guide text are shown in bold
    styledGuide.setSpan(new StyleSpan(Typeface.BOLD), 3, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    guideTextView.setText(styledGuide);

    this.confirmView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        BookmarkGuideFragment.this.dismiss();
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // attachToParent is false because the fragment framework adds the returned root view to the
    // container itself.
    this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_bookmark_guide,
                                                        container, false);
    this.confirmView = this.binding.tvConfirm;
    this.guideTextView = this.binding.tvBookmarkGuide2;
    return this.binding.getRoot();
  }
}
