/*
 * Builds the onboarding ViewPager pages. Five strings are read from resources when the adapter is
 * built, and their count is the page count. Each page inflates one layout and shows a drawable
 * whose name comes from its position. The page view is the key object: instantiateItem adds and
 * returns it, isViewFromObject matches it, and destroyItem removes it.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.analytics.ViewIds;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends PagerAdapter {
  private final ArrayList<String> texts;
  private Context context;

  public OnboardingPagerAdapter(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The list always holds exactly these five entries, so getCount returns 5 and pages run from
    // position 0 to 4.
    this.texts = CollectionsKt.arrayListOf(Utils.getStringById(context, R.string.new_onboarding_1) ,
        Utils.getStringById(context, R.string.new_onboarding_2),
        Utils.getStringById(context, R.string.new_onboarding_3),
        Utils.getStringById(context, R.string.new_onboarding_4),
        Utils.getStringById(context, R.string.new_onboarding_5)
        );
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    Intrinsics.checkNotNullParameter(container, "container");
    Intrinsics.checkNotNullParameter(object, "object");
    container.removeView((View) object);
  }

  @Override public int getCount() {
    return texts.size();
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    Intrinsics.checkNotNullParameter(container, "container");
    View view =
        LayoutInflater.from(container.getContext()).inflate(R.layout.vp_new_on_boarding, container, false);
    Context context = container.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "container.context");
    this.context = context;
    // Position 0 looks up the drawable named img_onboarding_1 and position 4 looks up
    // img_onboarding_5; getIdentifier returns 0 when no drawable has that name.
    int identifier = container.getContext().getResources().getIdentifier(Intrinsics.stringPlus("img_onboarding_", (position + 1)), "drawable",
        view.getContext().getPackageName());
    ImageView imageView = view.findViewById(ViewIds.onboardingImage);
    imageView.setImageResource(identifier);
    // A PagerAdapter must add the page to the container itself before returning it.
    container.addView(view);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(object, "object");
    // The key is the page view itself, so a page matches only the view it was returned with.
    return (Intrinsics.areEqual(view, object));
  }

  public final ArrayList<String> getTexts() {
    return texts;
  }
}
