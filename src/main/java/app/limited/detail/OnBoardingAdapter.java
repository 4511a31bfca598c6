/*
 * Pages through three onboarding screens, each pairing a bold headline with body text and an
 * image. Both text lists are resolved from string resources once in the constructor and read by
 * the same index in bind, so they must stay the same length; the row count follows boldTexts.
 */
package app.limited.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public final class OnBoardingAdapter extends RecyclerView.Adapter<OnBoardingAdapter.OnBoardingViewHolder> {

    private final ArrayList<String> boldTexts;
    private final ArrayList<String> texts;
    private Context context;

    /**
     * The context is used only to resolve strings here and is not kept.
     */
    public OnBoardingAdapter(Context context) {
        boldTexts = new ArrayList<>(
                Arrays.asList(
                        Utils.getStringById(context, R.string.limited_onboarding_bold_1),
                        Utils.getStringById(context, R.string.limited_onboarding_bold_2),
                        Utils.getStringById(context, R.string.limited_onboarding_bold_3)
                )
        );
        texts = new ArrayList<>(
                Arrays.asList(
                        Utils.getStringById(context, R.string.limited_onboarding_1),
                        Utils.getStringById(context, R.string.limited_onboarding_2),
                        Utils.getStringById(context, R.string.limited_onboarding_3)
                )
        );
    }

    /**
     * Returns the adapter's own list rather than a copy, so changing it changes getItemCount.
     */
    public ArrayList<String> getBoldTexts() {
        return boldTexts;
    }

    @NonNull
    @Override
    public OnBoardingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_limited_on_boarding, parent, false);
        return new OnBoardingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnBoardingViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return boldTexts.size();
    }

    public final class OnBoardingViewHolder extends RecyclerView.ViewHolder {

        public OnBoardingViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(int position) {
            ((TextView) itemView.findViewById(R.id.onboardingBoldText)).setText(boldTexts.get(position));
            ((TextView) itemView.findViewById(R.id.onboardingText)).setText(texts.get(position));
            // The last page uses a fixed drawable; earlier pages look a drawable up by name, so
            // position 0 resolves img_limited_onboarding_page_1 and position 1 resolves
            // img_limited_onboarding_page_2.
            if((position + 1) == boldTexts.size()) {
                ((ImageView) itemView.findViewById(R.id.onboardingImage)).setImageResource(R.drawable.image_onboarding_page_3);
            } else {
                String imageName = "img_limited_onboarding_page_" + (position + 1);
                // getIdentifier returns 0 when no drawable has that name in this package, so the
                // image names must match the drawable resources.
                int resId = itemView.getContext().getResources().getIdentifier(imageName, "drawable", itemView.getContext().getPackageName());
                ((ImageView) itemView.findViewById(R.id.onboardingImage)).setImageResource(resId);
            }
        }
    }
}
