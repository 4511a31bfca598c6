/*
 * Fills the secondary image-text row from a data object; the icon and label share one enabled
 * flag.
 */
package widget.holder;

import android.view.ViewGroup;

import carbon.widget.d0_2;

import layout.LayoutIds;

import rowbinding.SecondaryImageTextItemBinding;

public class SecondaryImageTextHolder extends InflatedHolder<d0_2.b_2> {

    /**
     * Field initializers run after the superclass constructor, so getView() already returns the
     * inflated row here.
     */
    private final SecondaryImageTextItemBinding binding = SecondaryImageTextItemBinding.bind(getView());

    public SecondaryImageTextHolder(ViewGroup parent) {
        super(parent, LayoutIds.secondaryImageText);
    }

    @Override
    public void bind(d0_2.b_2 data) {
        binding.icon.setImageDrawable(data.b());
        binding.icon.setEnabled(data.e());
        binding.label.setText(data.d());
        binding.label.setEnabled(data.e());
        // A null tint or background leaves the icon's current one in place instead of clearing it.
        if (data.c() != null) {
            binding.icon.setTintList(data.c());
        }
        if (data.a() != null) {
            binding.icon.setBackgroundDrawable(data.a());
        }
    }

}
