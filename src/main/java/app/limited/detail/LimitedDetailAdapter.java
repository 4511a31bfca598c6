/*
 * Builds a product detail screen as a fixed list of thirteen RecyclerView rows: an image slider,
 * the brand summary, five collapsible sections each made of a header row followed by a detail row,
 * and an inquiry row. setProductBrandItem stores the one item the data rows read and redraws the
 * whole list, and setResources must have been called before the brand row binds because the price
 * text takes its format string from it. Each header row flips a shared open flag through
 * setSectionOpen and then asks the adapter to rebind the row just below it, whose holder reads
 * that flag to show or hide its content. Taps on slider images and on the inquiry row are handed
 * to listeners set from outside.
 */
package app.limited.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ImageSliderAdapter;
import app.model2.LimitedBrandItem;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

public final class LimitedDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Source of the price format string used by BrandHolder. It stays null until setResources is
     * called, so the brand row must not be bound before then or the getString call throws a
     * NullPointerException.
     */
    private Resources resources;

    /**
     * Fixed row order: a row's position is its index in this list. Each constant sits at the index
     * equal to its own ordinal, which is what lets onCreateViewHolder turn the ordinal from
     * getItemViewType back into the constant with get(viewType). Each header type must also stay
     * directly before its detail type, because header rows refresh position + 1. Reordering or
     * removing entries breaks both rules.
     */
    private final ArrayList<ViewType> detailViewTypes = new ArrayList<>(Arrays.asList(ViewType.IMAGE, ViewType.DETAIL, ViewType.PRODUCT_INFO, ViewType.PRODUCT_INFO_DETAIL, ViewType.SIZE_INFO, ViewType.SIZE_INFO_DETAIL, ViewType.DELIVERY_INFO, ViewType.DELIVERY_INFO_DETAIL, ViewType.REFUND_EXCHANGE_INFO, ViewType.REFUND_EXCHANGE_INFO_DETAIL, ViewType.COMPANY_INFO, ViewType.COMPANY_INFO_DETAIL, ViewType.INQUIRE));

    /**
     * The item that every data row binds from. It is null until setProductBrandItem is called, and
     * while it is null the rows that need it are left as inflated.
     */
    private LimitedBrandItem productBrandItem;

    /**
     * The image row's container, captured each time the image row binds, so getRlImage returns
     * null until that row has been bound at least once.
     */
    private RelativeLayout rlImage;

    /**
     * Rebuilt on every bind of the image row, so the slider always reflects the image lists in
     * brandItems at that moment.
     */
    private ImageSliderAdapter imageAdapter;

    /**
     * Holds at most the one item given to setProductBrandItem. The image row gathers the image
     * strings of each entry here.
     */
    private List<LimitedBrandItem> brandItems = new ArrayList<>();

    /**
     * Open flags for the five collapsible sections, all false at start. They are changed only
     * through setSectionOpen and read by the detail holders at bind time, so they live on the
     * adapter and survive view recycling.
     */
    private boolean productInfoOpen;

    private boolean sizeInfoOpen;

    private boolean deliveryInfoOpen;

    private boolean refundInfoOpen;

    private boolean companyInfoOpen;

    /**
     * Receives the slider position and the full image list when an image is tapped. It is read at
     * tap time, so it must be set before any tap.
     */
    private ImageClickListener imageClickListener;

    /**
     * Called with the bound item when the inquiry row is tapped. Like the image listener, it is
     * read when the tap happens, not when the row binds.
     */
    private BrandClickListener inquireClickListener;

    /**
     * Replaces the stored item rather than appending, so brandItems never holds more than one
     * entry. Every row is then rebound, because any of them may read the item.
     */
    public final void setProductBrandItem(LimitedBrandItem addData) {
        this.productBrandItem = addData;
        this.brandItems.clear();
        this.brandItems.add(addData);
        notifyDataSetChanged();
    }

    public final RelativeLayout getRlImage() {
        return this.rlImage;
    }

    /**
     * Used by the header holders to rebind only their detail row after a flag change, leaving the
     * other rows as they are.
     */
    public final void refreshItemAt(int position) {
        notifyItemChanged(position);
    }

    /**
     * Maps a section key to its flag. The keys must match the strings the header holders pass; any
     * other key falls to the default branch and is ignored, so a misspelled key silently leaves
     * every section unchanged.
     */
    public final void setSectionOpen(String infoText, boolean openFlag) {
        switch (infoText) {
            case "refundInfo":
                this.refundInfoOpen = openFlag;
                break;
            case "productInfo":
                this.productInfoOpen = openFlag;
                break;
            case "companyInfo":
                this.companyInfoOpen = openFlag;
                break;
            case "deliveryInfo":
                this.deliveryInfoOpen = openFlag;
                break;
            case "sizeInfo":
                this.sizeInfoOpen = openFlag;
                break;
            default:
                break;
        }
    }

    public final void setImageClickListener(ImageClickListener imageClick) {
        this.imageClickListener = imageClick;
    }

    public final void setInquireClickListener(BrandClickListener clickListener) {
        this.inquireClickListener = clickListener;
    }

    public final void setResources(Resources resource) {
        this.resources = resource;
    }

    @Override
    public int getItemCount() {
        // Always thirteen, the size of detailViewTypes, whether or not an item has been set; rows
        // simply bind with less content when it is missing.
        return this.detailViewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the ordinal, which onCreateViewHolder relies on being equal to the constant's
        // index in detailViewTypes.
        return this.detailViewTypes.get(position).ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Valid only because the list order matches the ordinals: for example, ordinal 12 for
        // INQUIRE is also index 12.
        ViewType type = this.detailViewTypes.get(viewType);
        Context context = parent.getContext();
        this.context = context;
        switch (type) {
            case IMAGE: {
                View imageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_detail_image, parent, false);
                holder = new ImageHolder(imageView);
                return holder;
            }
            case DETAIL: {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_detail, parent, false);
                holder = new BrandHolder(layoutView);
                return holder;
            }
            case PRODUCT_INFO: {
                View productView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_product_info, parent, false);
                holder = new ProductInfoHolder(productView);
                return holder;
            }
            case PRODUCT_INFO_DETAIL: {
                View productView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_product_info_detail, parent, false);
                holder = new ProductInfoDetailHolder(productView);
                return holder;
            }
            case SIZE_INFO: {
                View sizeValue = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_size_info, parent, false);
                holder = new SizeInfoHolder(sizeValue);
                return holder;
            }
            case SIZE_INFO_DETAIL: {
                View sizeValue = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_size_info_detail, parent, false);
                holder = new SizeInfoDetailHolder(sizeValue);
                return holder;
            }
            case DELIVERY_INFO: {
                View deliveryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_delivery_info, parent, false);
                holder = new DeliveryInfoHolder(deliveryView);
                return holder;
            }
            case DELIVERY_INFO_DETAIL: {
                View deliveryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_delivery_info_detail, parent, false);
                holder = new DeliveryInfoDetailHolder(deliveryView);
                return holder;
            }
            case REFUND_EXCHANGE_INFO: {
                View refundView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_refund_exchange_info, parent, false);
                holder = new RefundExchangeInfoHolder(refundView);
                return holder;
            }
            case REFUND_EXCHANGE_INFO_DETAIL: {
                View refundView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_refund_exchange_info_detail, parent, false);
                holder = new RefundExchangeInfoDetailHolder(refundView);
                return holder;
            }
            case COMPANY_INFO: {
                View companyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_company_info, parent, false);
                holder = new CompanyInfoHolder(companyView);
                return holder;
            }
            case COMPANY_INFO_DETAIL: {
                View companyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_company_info_detail, parent, false);
                holder = new CompanyInfoDetailHolder(companyView);
                return holder;
            }
            case INQUIRE:
                break;
        }
        // Reached only for INQUIRE, since each other case has already returned.
        View inquireView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_limited_detail_inquire, parent, false);
        holder = new InquireHolder(inquireView);
        return holder;
    }

    /**
     * Dispatches on the holder's class rather than on the position. Rows whose binding reads
     * productBrandItem are skipped while it is null. The image row, the product and size header
     * rows, and both company rows bind without it. Header rows receive their own position so that
     * a later tap can refresh position + 1.
     */
    private final void bindHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageHolder) {
            ((ImageHolder) holder).bindImages();
        } else if (holder instanceof BrandHolder) {
            if (this.productBrandItem != null) {
                BrandHolder brandHolder = (BrandHolder) holder;
                brandHolder.bindBrand(this.productBrandItem);
            }
        } else if (holder instanceof ProductInfoHolder) {
            ((ProductInfoHolder) holder).bindListeners(position);
        } else if (holder instanceof ProductInfoDetailHolder) {
            if (this.productBrandItem != null) {
                ProductInfoDetailHolder productInfoDetailHolder = (ProductInfoDetailHolder) holder;
                productInfoDetailHolder.bindProductInfoDetail(this.productBrandItem, this.brandItems);
            }
        } else if (holder instanceof SizeInfoHolder) {
            ((SizeInfoHolder) holder).bindListeners(position);
        } else if (holder instanceof SizeInfoDetailHolder) {
            if (this.productBrandItem != null) {
                SizeInfoDetailHolder sizeInfoDetailHolder = (SizeInfoDetailHolder) holder;
                sizeInfoDetailHolder.bindSizeInfoDetail(this.productBrandItem);
            }
        } else if (holder instanceof DeliveryInfoHolder) {
            if (this.productBrandItem != null) {
                DeliveryInfoHolder deliveryInfoHolder = (DeliveryInfoHolder) holder;
                deliveryInfoHolder.bindDeliveryInfo(this.productBrandItem, position);
            }
        } else if (holder instanceof DeliveryInfoDetailHolder) {
            if (this.productBrandItem != null) {
                DeliveryInfoDetailHolder deliveryInfoDetailHolder = (DeliveryInfoDetailHolder) holder;
                deliveryInfoDetailHolder.bindDeliveryInfoDetail(this.productBrandItem);
            }
        } else if (holder instanceof RefundExchangeInfoHolder) {
            if (this.productBrandItem != null) {
                RefundExchangeInfoHolder refundExchangeInfoHolder = (RefundExchangeInfoHolder) holder;
                refundExchangeInfoHolder.bindRefundExchangeInfo(this.productBrandItem, position);
            }
        } else if (holder instanceof RefundExchangeInfoDetailHolder) {
            if (this.productBrandItem != null) {
                RefundExchangeInfoDetailHolder refundExchangeInfoDetailHolder = (RefundExchangeInfoDetailHolder) holder;
                refundExchangeInfoDetailHolder.bindRefundExchangeInfoDetail(this.productBrandItem);
            }
        } else if (holder instanceof CompanyInfoHolder) {
            ((CompanyInfoHolder) holder).bindCompanyInfo(position);
        } else if (holder instanceof CompanyInfoDetailHolder) {
            ((CompanyInfoDetailHolder) holder).bindCompanyInfoDetail();
        } else if (holder instanceof InquireHolder) {
            if (this.productBrandItem != null) {
                InquireHolder inquireHolder = (InquireHolder) holder;
                inquireHolder.bindInquire(this.productBrandItem);
            }
        }
    }

    /**
     * The declaration order fixes the ordinals that getItemViewType returns, so it must stay in
     * step with the order of detailViewTypes.
     */
    public enum ViewType {
        IMAGE(0),
        DETAIL(1),
        PRODUCT_INFO(2),
        PRODUCT_INFO_DETAIL(3),
        SIZE_INFO(4),
        SIZE_INFO_DETAIL(5),
        DELIVERY_INFO(6),
        DELIVERY_INFO_DETAIL(7),
        REFUND_EXCHANGE_INFO(8),
        REFUND_EXCHANGE_INFO_DETAIL(9),
        COMPANY_INFO(10),
        COMPANY_INFO_DETAIL(11),
        INQUIRE(12);

        ViewType(int value) {
        }
    }

    public interface ImageClickListener {
        /**
         * position is the index of the tapped page in the slider. images is the same list the
         * slider was built from, so position indexes into it.
         */
        void onImageClick(int position, ArrayList<String> images);
    }

    public interface BrandClickListener {
        /**
         * Invoked by the inquiry row with the item it was bound to.
         */
        void onClick(LimitedBrandItem brandItem);
    }

    /**
     * Inquiry row. Its layout is looked up once in the constructor, and each bind only replaces
     * the click listener.
     */
    public final class InquireHolder extends RecyclerView.ViewHolder {
        private final LinearLayout inquireLayout;

        public InquireHolder(View itemView) {
            super(itemView);
            this.inquireLayout = itemView.findViewById(R.id.layout_inquire);
        }

        /**
         * Each bind sets a fresh listener that captures the item passed in. The adapter's
         * inquireClickListener field is read only when the tap happens.
         */
        public final void bindInquire(final LimitedBrandItem brandItem) {
            this.inquireLayout.setOnClickListener(view -> LimitedDetailAdapter.this.inquireClickListener.onClick(brandItem));
        }
    }

    /**
     * Detail row of the company section. It carries no item data, and its text's visibility
     * depends only on companyInfoOpen.
     */
    public final class CompanyInfoDetailHolder extends RecyclerView.ViewHolder {
        public CompanyInfoDetailHolder(View itemView) {
            super(itemView);
        }

        public final void bindCompanyInfoDetail() {
            View view = this.itemView;
            if (LimitedDetailAdapter.this.companyInfoOpen) {
                view.findViewById(R.id.text_company_info).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.text_company_info).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header row of the company section. Its layout and both of its buttons all toggle the same
     * flag, so a tap anywhere on the header has the same effect.
     */
    public final class CompanyInfoHolder extends RecyclerView.ViewHolder {
        public CompanyInfoHolder(View itemView) {
            super(itemView);
        }

        /**
         * Negates the flag currently stored on the adapter rather than keeping state in the
         * holder, so the header and detail rows always agree with whatever setSectionOpen last
         * stored.
         */
        private final void toggleSection(int position, String infoText) {
            applyToggle(position, infoText, !LimitedDetailAdapter.this.companyInfoOpen);
        }

        /**
         * Open shows the close button and hides the open button; closed does the reverse, so
         * exactly one of the two is visible after each toggle.
         */
        private final void updateToggleButtons(ImageButton openImageButton, ImageButton closeImageButton, boolean openFlag) {
            if (openFlag) {
                openImageButton.setVisibility(View.GONE);
                closeImageButton.setVisibility(View.VISIBLE);
            } else {
                openImageButton.setVisibility(View.VISIBLE);
                closeImageButton.setVisibility(View.GONE);
            }
        }

        /**
         * Order matters here: the flag is stored first, so the detail row rebind requested at the
         * end reads the new value.
         */
        private final void applyToggle(int position, String infoText, boolean openFlag) {
            LimitedDetailAdapter.this.setSectionOpen(infoText, openFlag);
            View view = this.itemView;
            ImageButton ib_company_info_open = view.findViewById(R.id.ib_company_info_open);
            ImageButton ib_company_info_close = view.findViewById(R.id.ib_company_info_close);
            updateToggleButtons(ib_company_info_open, ib_company_info_close, openFlag);
            // the detail row follows its header row
            LimitedDetailAdapter.this.refreshItemAt(position + 1);
        }

        /**
         * position is captured in all three listeners at bind time. Each rebind replaces them with
         * listeners that hold the new position.
         */
        public final void bindCompanyInfo(final int position) {
            View view = this.itemView;
            view.findViewById(R.id.layout_company_info).setOnClickListener(v -> toggleSection(position, "companyInfo"));
            view.findViewById(R.id.ib_company_info_open).setOnClickListener(v -> toggleSection(position, "companyInfo"));
            view.findViewById(R.id.ib_company_info_close).setOnClickListener(v -> toggleSection(position, "companyInfo"));
        }
    }

    /**
     * Detail row of the refund section, driven by refundInfoOpen.
     */
    public final class RefundExchangeInfoDetailHolder extends RecyclerView.ViewHolder {
        public RefundExchangeInfoDetailHolder(View itemView) {
            super(itemView);
        }

        /**
         * The text is written only in the open case, so while closed the hidden layout keeps
         * whatever text it last received.
         */
        public final void bindRefundExchangeInfoDetail(final LimitedBrandItem brandItem) {
            View view = this.itemView;
            if (LimitedDetailAdapter.this.refundInfoOpen) {
                view.findViewById(R.id.layout_refund_info_detail).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.text_refund_info)).setText(brandItem.getRefundInfo());
            } else {
                view.findViewById(R.id.layout_refund_info_detail).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header row of the refund section. It uses the same toggle pattern as CompanyInfoHolder, with
     * the key "refundInfo" and the flag refundInfoOpen.
     */
    public final class RefundExchangeInfoHolder extends RecyclerView.ViewHolder {
        public RefundExchangeInfoHolder(View itemView) {
            super(itemView);
        }

        private final void toggleSection(int position, String infoText) {
            // Flips refundInfoOpen as currently stored on the adapter.
            applyToggle(position, infoText, !LimitedDetailAdapter.this.refundInfoOpen);
        }

        private final void updateToggleButtons(ImageButton openImageButton, ImageButton closeImageButton, boolean openFlag) {
            if (openFlag) {
                openImageButton.setVisibility(View.GONE);
                closeImageButton.setVisibility(View.VISIBLE);
            } else {
                openImageButton.setVisibility(View.VISIBLE);
                closeImageButton.setVisibility(View.GONE);
            }
        }

        private final void applyToggle(int position, String infoText, boolean openFlag) {
            // The flag is stored before the rebind of position + 1 is requested, so the refund
            // detail row reads the new value.
            LimitedDetailAdapter.this.setSectionOpen(infoText, openFlag);
            View view = this.itemView;
            ImageButton ib_refund_info_open = view.findViewById(R.id.ib_refund_info_open);
            ImageButton ib_refund_info_close = view.findViewById(R.id.ib_refund_info_close);
            updateToggleButtons(ib_refund_info_open, ib_refund_info_close, openFlag);
            // the detail row follows its header row
            LimitedDetailAdapter.this.refreshItemAt(position + 1);
        }

        /**
         * Besides wiring the toggles, this colors the title.
         */
        public final void bindRefundExchangeInfo(final LimitedBrandItem brandItem, final int position) {
            View view = this.itemView;
            view.findViewById(R.id.layout_refund_info).setOnClickListener(v -> toggleSection(position, "refundInfo"));
            view.findViewById(R.id.ib_refund_info_open).setOnClickListener(v -> toggleSection(position, "refundInfo"));
            view.findViewById(R.id.ib_refund_info_close).setOnClickListener(v -> toggleSection(position, "refundInfo"));
            // Only a type exactly equal to "normal" gets the color named limited_dark. Any other
            // type, including null, gets limited_red, because "normal".equals(null) is false.
            if ("normal".equals(brandItem.getType())) {
                ((TextView) view.findViewById(R.id.text_refund_info_title)).setTextColor(Utils.getColorResId(view.getContext(), "limited_dark"));
            } else {
                ((TextView) view.findViewById(R.id.text_refund_info_title)).setTextColor(Utils.getColorResId(view.getContext(), "limited_red"));
            }
        }
    }

    /**
     * Detail row of the delivery section, driven by deliveryInfoOpen.
     */
    public final class DeliveryInfoDetailHolder extends RecyclerView.ViewHolder {
        public DeliveryInfoDetailHolder(View itemView) {
            super(itemView);
        }

        public final void bindDeliveryInfoDetail(LimitedBrandItem brandItem) {
            View view = this.itemView;
            // When open, the delivery text is filled, and the notice layout is shown for any type
            // other than "normal"; the early return only skips the line that would hide it. When
            // closed, only the outer layout is hidden, so the notice keeps the visibility from the
            // last open bind.
            if (LimitedDetailAdapter.this.deliveryInfoOpen) {
                view.findViewById(R.id.layout_delivery_info_detail).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.text_delivery_info)).setText(brandItem.getDeliveryInfo());
                if (!"normal".equals(brandItem.getType())) {
                    view.findViewById(R.id.layout_delivery_notice).setVisibility(View.VISIBLE);
                    return;
                }
                view.findViewById(R.id.layout_delivery_notice).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.layout_delivery_info_detail).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header row of the delivery section. It uses the same toggle pattern as the other headers,
     * with the key "deliveryInfo" and the flag deliveryInfoOpen.
     */
    public final class DeliveryInfoHolder extends RecyclerView.ViewHolder {
        public DeliveryInfoHolder(View itemView) {
            super(itemView);
        }

        private final void toggleSection(int position, String infoText) {
            // Flips deliveryInfoOpen as currently stored on the adapter.
            applyToggle(position, infoText, !LimitedDetailAdapter.this.deliveryInfoOpen);
        }

        private final void updateToggleButtons(ImageButton openImageButton, ImageButton closeImageButton, boolean openFlag) {
            if (openFlag) {
                openImageButton.setVisibility(View.GONE);
                closeImageButton.setVisibility(View.VISIBLE);
            } else {
                openImageButton.setVisibility(View.VISIBLE);
                closeImageButton.setVisibility(View.GONE);
            }
        }

        private final void applyToggle(int position, String infoText, boolean openFlag) {
            // The flag is stored before the rebind of position + 1 is requested, so the delivery
            // detail row reads the new value.
            LimitedDetailAdapter.this.setSectionOpen(infoText, openFlag);
            View view = this.itemView;
            ImageButton ib_delivery_info_open = view.findViewById(R.id.ib_delivery_info_open);
            ImageButton ib_delivery_info_close = view.findViewById(R.id.ib_delivery_info_close);
            updateToggleButtons(ib_delivery_info_open, ib_delivery_info_close, openFlag);
            // the detail row follows its header row
            LimitedDetailAdapter.this.refreshItemAt(position + 1);
        }

        /**
         * Wires the toggles and colors the title by item type, using the same "normal" versus
         * any-other-type rule as the refund header.
         */
        public final void bindDeliveryInfo(LimitedBrandItem brandItem, final int position) {
            View view = this.itemView;
            view.findViewById(R.id.layout_delivery_info).setOnClickListener(v -> toggleSection(position, "deliveryInfo"));
            view.findViewById(R.id.ib_delivery_info_open).setOnClickListener(v -> toggleSection(position, "deliveryInfo"));
            view.findViewById(R.id.ib_delivery_info_close).setOnClickListener(v -> toggleSection(position, "deliveryInfo"));
            if ("normal".equals(brandItem.getType())) {
                ((TextView) view.findViewById(R.id.text_delivery_info_title)).setTextColor(Utils.getColorResId(view.getContext(), "limited_dark"));
            } else {
                ((TextView) view.findViewById(R.id.text_delivery_info_title)).setTextColor(Utils.getColorResId(view.getContext(), "limited_red"));
            }
        }
    }

    /**
     * Detail row of the size section. It shows or hides its parts from sizeInfoOpen, then fills
     * the size table from the item.
     */
    public final class SizeInfoDetailHolder extends RecyclerView.ViewHolder {
        public SizeInfoDetailHolder(View itemView) {
            super(itemView);
        }

        /**
         * The table is filled whatever the flag's value, so its content is already in place when
         * the section opens. getSizeInfo must not return null, since size() is called on it
         * directly.
         */
        public final void bindSizeInfoDetail(LimitedBrandItem brandItem) {
            View view = this.itemView;
            if (LimitedDetailAdapter.this.sizeInfoOpen) {
                view.findViewById(R.id.line_size_info_top).setVisibility(View.VISIBLE);
                view.findViewById(R.id.text_size_notice).setVisibility(View.VISIBLE);
                view.findViewById(R.id.table_size_info).setVisibility(View.VISIBLE);
                view.findViewById(R.id.divider_size_info).setVisibility(View.VISIBLE);
                view.findViewById(R.id.line_size_info_bottom).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.line_size_info_top).setVisibility(View.GONE);
                view.findViewById(R.id.text_size_notice).setVisibility(View.GONE);
                view.findViewById(R.id.table_size_info).setVisibility(View.GONE);
                view.findViewById(R.id.divider_size_info).setVisibility(View.GONE);
                view.findViewById(R.id.line_size_info_bottom).setVisibility(View.GONE);
            }
            // Five separators for six rows. Separator i sits below row i and is shown only when
            // another data row follows it.
            View[] middle_line_list = {view.findViewById(R.id.size_line_middle_1), view.findViewById(R.id.size_line_middle_2), view.findViewById(R.id.size_line_middle_3), view.findViewById(R.id.size_line_middle_4), view.findViewById(R.id.size_line_middle_5)};
            // Rows and title cells come in sixes, while each row's value cells come in fives, so a
            // row shows at most five values after its title.
            LinearLayout[] line_list = {view.findViewById(R.id.size_line_1), view.findViewById(R.id.size_line_2), view.findViewById(R.id.size_line_3), view.findViewById(R.id.size_line_4), view.findViewById(R.id.size_line_5), view.findViewById(R.id.size_line_6)};
            TextView[] size_0_list = {view.findViewById(R.id.tv_size_0_1), view.findViewById(R.id.tv_size_0_2), view.findViewById(R.id.tv_size_0_3), view.findViewById(R.id.tv_size_0_4), view.findViewById(R.id.tv_size_0_5), view.findViewById(R.id.tv_size_0_6)};
            TextView[] size_1_list = {view.findViewById(R.id.tv_size_1_1), view.findViewById(R.id.tv_size_1_2), view.findViewById(R.id.tv_size_1_3), view.findViewById(R.id.tv_size_1_4), view.findViewById(R.id.tv_size_1_5)};
            TextView[] size_2_list = {view.findViewById(R.id.tv_size_2_1), view.findViewById(R.id.tv_size_2_2), view.findViewById(R.id.tv_size_2_3), view.findViewById(R.id.tv_size_2_4), view.findViewById(R.id.tv_size_2_5)};
            TextView[] size_3_list = {view.findViewById(R.id.tv_size_3_1), view.findViewById(R.id.tv_size_3_2), view.findViewById(R.id.tv_size_3_3), view.findViewById(R.id.tv_size_3_4), view.findViewById(R.id.tv_size_3_5)};
            TextView[] size_4_list = {view.findViewById(R.id.tv_size_4_1), view.findViewById(R.id.tv_size_4_2), view.findViewById(R.id.tv_size_4_3), view.findViewById(R.id.tv_size_4_4), view.findViewById(R.id.tv_size_4_5)};
            TextView[] size_5_list = {view.findViewById(R.id.tv_size_5_1), view.findViewById(R.id.tv_size_5_2), view.findViewById(R.id.tv_size_5_3), view.findViewById(R.id.tv_size_5_4), view.findViewById(R.id.tv_size_5_5)};
            TextView[] size_6_list = {view.findViewById(R.id.tv_size_6_1), view.findViewById(R.id.tv_size_6_2), view.findViewById(R.id.tv_size_6_3), view.findViewById(R.id.tv_size_6_4), view.findViewById(R.id.tv_size_6_5)};
            // Data row i writes its values into size_content_list.get(i). Titles go separately
            // into size_0_list.
            ArrayList<TextView[]> size_content_list = new ArrayList<>(Arrays.asList(size_1_list, size_2_list, size_3_list, size_4_list, size_5_list, size_6_list));
            // An empty list logs and hides the table, the notice and the outer lines, even if the
            // section is open.
            if (brandItem.getSizeInfo().size() != 0) {
                int index = 0;
                // The size table has 6 rows and 5 cells per row. Rows and cells beyond that are
                // not shown.
                for (ArrayList<String> product_content : brandItem.getSizeInfo()) {
                    // Stops at six rows; data rows beyond the sixth are not bound.
                    if (index >= line_list.length)
                        break;
                    // Only rows that have data are made visible here. Rows past the end of the
                    // data keep the visibility they already had.
                    line_list[index].setVisibility(View.VISIBLE);
                    // With three data rows, separators 0 and 1 are shown and separator 2 is not,
                    // because index must be below size - 1 = 2.
                    if (index < brandItem.getSizeInfo().size() - 1 && index < middle_line_list.length)
                        middle_line_list[index].setVisibility(View.VISIBLE);
                    // get(0) requires each row to have at least one entry, its title.
                    size_0_list[index].setText(product_content.get(0));
                    size_0_list[index].setBackgroundColor(Utils.getColorResId(view.getContext(), "limited_option_gray"));
                    // the first entry is the row title, the rest are the row's cells
                    int cellIndex = 0;
                    // As in the product table, the final pass is skipped because entry 0 is the
                    // title and cellIndex + 1 would run past the row.
                    for (String content : brandItem.getSizeInfo().get(index)) {
                        // For a row of 4 entries, cellIndex runs 0 to 3, and cells 0, 1 and 2
                        // receive entries 1, 2 and 3. A row of 7 entries fills cells 0 to 4 and
                        // drops the last value, because the cell array has length 5.
                        if (cellIndex < brandItem.getSizeInfo().get(index).size() - 1 && cellIndex < size_content_list.get(index).length)
                            size_content_list.get(index)[cellIndex].setText(product_content.get(cellIndex + 1));
                        cellIndex++;
                    }
                    // All five cells of the row are made visible even when the row has fewer
                    // values. Unfilled cells keep whatever text they already had.
                    for (TextView size_content : size_content_list.get(index)) {
                        size_content.setVisibility(View.VISIBLE);
                        // measure(0, 0) passes an unspecified size spec, so the result is the
                        // cell's natural height for its current text. The title cell takes that
                        // height. Because this runs for each cell in turn, the last cell's
                        // measurement is the one that remains.
                        size_content.measure(0, 0);
                        int size_content_height = size_content.getMeasuredHeight();
                        size_0_list[index].getLayoutParams().height = size_content_height;
                        // A row holding only its title skips the weight layout, so its cells stay
                        // at their inflated size.
                        if (brandItem.getSizeInfo().get(index).size() > 1) {
                            // Integer division, computed before the float conversion: a row of 4
                            // entries gives 12 / 3 = 4, but a row of 6 gives 12 / 5 = 2, not 2.4.
                            // A row holding only its title is skipped by the size() > 1 check,
                            // so the divisor is never zero.
                            float size = 12 / (brandItem.getSizeInfo().get(index).size() - 1);
                            // Width 0 with a weight and height wrap_content (-2), so the row's
                            // LinearLayout divides its width among the cells by weight.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, size);
                            // Padding of 12dp on the left and right and 16dp on the top and
                            // bottom, converted to pixels with Utils.dpToPx.
                            size_content.setPadding(Utils.dpToPx(view.getContext(), 12), Utils.dpToPx(view.getContext(), 16), Utils.dpToPx(view.getContext(), 12), Utils.dpToPx(view.getContext(), 16));
                            size_content.setLayoutParams(params);
                            // Measured again after the new padding and params, so the title height
                            // set next includes the 16dp top and bottom padding.
                            size_content.measure(0, 0);
                            size_0_list[index].setHeight(size_content.getMeasuredHeight());
                        }
                    }
                    // The row container gets the gray background named limited_option_gray, the
                    // same color as the title cell.
                    line_list[index].setBackgroundColor(Utils.getColorResId(view.getContext(), "limited_option_gray"));
                    index++;
                }
            } else {
                // Logged as an error. The divider's visibility is left as the open flag set it
                // above.
                Log.e("[ERROR] limited_detail_size_info : ", "no size item");
                view.findViewById(R.id.table_size_info).setVisibility(View.GONE);
                view.findViewById(R.id.text_size_notice).setVisibility(View.GONE);
                view.findViewById(R.id.line_size_info_top).setVisibility(View.GONE);
                view.findViewById(R.id.line_size_info_bottom).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header row of the size section. It uses the same toggle pattern, with the key "sizeInfo",
     * and binds without the item, so it works before setProductBrandItem is called.
     */
    public final class SizeInfoHolder extends RecyclerView.ViewHolder {
        public SizeInfoHolder(View itemView) {
            super(itemView);
        }

        private final void toggleSection(int position, String infoText) {
            // Flips sizeInfoOpen as currently stored on the adapter.
            applyToggle(position, infoText, !LimitedDetailAdapter.this.sizeInfoOpen);
        }

        private final void updateToggleButtons(ImageButton openImageButton, ImageButton closeImageButton, boolean openFlag) {
            if (openFlag) {
                openImageButton.setVisibility(View.GONE);
                closeImageButton.setVisibility(View.VISIBLE);
            } else {
                openImageButton.setVisibility(View.VISIBLE);
                closeImageButton.setVisibility(View.GONE);
            }
        }

        private final void applyToggle(int position, String infoText, boolean openFlag) {
            // The flag is stored before the rebind of position + 1 is requested, so the size
            // detail row reads the new value.
            LimitedDetailAdapter.this.setSectionOpen(infoText, openFlag);
            View view = this.itemView;
            ImageButton ib_size_info_open = view.findViewById(R.id.ib_size_info_open);
            ImageButton ib_size_info_close = view.findViewById(R.id.ib_size_info_close);
            updateToggleButtons(ib_size_info_open, ib_size_info_close, openFlag);
            // the detail row follows its header row
            LimitedDetailAdapter.this.refreshItemAt(position + 1);
        }

        public final void bindListeners(final int position) {
            View view = this.itemView;
            view.findViewById(R.id.layout_size_info).setOnClickListener(v -> toggleSection(position, "sizeInfo"));
            view.findViewById(R.id.ib_size_info_open).setOnClickListener(v -> toggleSection(position, "sizeInfo"));
            view.findViewById(R.id.ib_size_info_close).setOnClickListener(v -> toggleSection(position, "sizeInfo"));
        }
    }

    /**
     * Detail row of the product section, driven by productInfoOpen.
     */
    public final class ProductInfoDetailHolder extends RecyclerView.ViewHolder {
        public ProductInfoDetailHolder(View itemView) {
            super(itemView);
        }

        /**
         * Visibility follows productInfoOpen, and the table is filled whatever the flag's value,
         * just like the size table. The rows come from brandItem.getProductInfo(), which must not
         * be null.
         */
        public final void bindProductInfoDetail(LimitedBrandItem brandItem, List<LimitedBrandItem> productItemList) {
            View view = this.itemView;
            if (LimitedDetailAdapter.this.productInfoOpen) {
                view.findViewById(R.id.table_product_info).setVisibility(View.VISIBLE);
                view.findViewById(R.id.divider_product_info).setVisibility(View.VISIBLE);
                view.findViewById(R.id.line_product_info_top).setVisibility(View.VISIBLE);
                view.findViewById(R.id.line_product_info_bottom).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.table_product_info).setVisibility(View.GONE);
                view.findViewById(R.id.divider_product_info).setVisibility(View.GONE);
                view.findViewById(R.id.line_product_info_top).setVisibility(View.GONE);
                view.findViewById(R.id.line_product_info_bottom).setVisibility(View.GONE);
            }
            // Nine separators for up to ten rows. Separator i is shown only when a data row
            // follows row i.
            View[] middle_line_list = {view.findViewById(R.id.line_middle_1), view.findViewById(R.id.line_middle_2), view.findViewById(R.id.line_middle_3), view.findViewById(R.id.line_middle_4), view.findViewById(R.id.line_middle_5), view.findViewById(R.id.line_middle_6), view.findViewById(R.id.line_middle_7), view.findViewById(R.id.line_middle_8), view.findViewById(R.id.line_middle_9)};
            // Row containers, row bodies and title cells come in tens, while each row's value
            // array holds five cells.
            LinearLayout[] line_list = {view.findViewById(R.id.line_1), view.findViewById(R.id.line_2), view.findViewById(R.id.line_3), view.findViewById(R.id.line_4), view.findViewById(R.id.line_5), view.findViewById(R.id.line_6), view.findViewById(R.id.line_7), view.findViewById(R.id.line_8), view.findViewById(R.id.line_9), view.findViewById(R.id.line_10)};
            LinearLayout[] line_content_list = {view.findViewById(R.id.ll_product_content_line_1), view.findViewById(R.id.ll_product_content_line_2), view.findViewById(R.id.ll_product_content_line_3), view.findViewById(R.id.ll_product_content_line_4), view.findViewById(R.id.ll_product_content_line_5), view.findViewById(R.id.ll_product_content_line_6), view.findViewById(R.id.ll_product_content_line_7), view.findViewById(R.id.ll_product_content_line_8), view.findViewById(R.id.ll_product_content_line_9), view.findViewById(R.id.ll_product_content_line_10)};
            TextView[] content_0_list = {view.findViewById(R.id.tv_0_1), view.findViewById(R.id.tv_0_2), view.findViewById(R.id.tv_0_3), view.findViewById(R.id.tv_0_4), view.findViewById(R.id.tv_0_5), view.findViewById(R.id.tv_0_6), view.findViewById(R.id.tv_0_7), view.findViewById(R.id.tv_0_8), view.findViewById(R.id.tv_0_9), view.findViewById(R.id.tv_0_10)};
            TextView[] content_1_list = {view.findViewById(R.id.tv_1_1), view.findViewById(R.id.tv_1_2), view.findViewById(R.id.tv_1_3), view.findViewById(R.id.tv_1_4), view.findViewById(R.id.tv_1_5)};
            TextView[] content_2_list = {view.findViewById(R.id.tv_2_1), view.findViewById(R.id.tv_2_2), view.findViewById(R.id.tv_2_3), view.findViewById(R.id.tv_2_4), view.findViewById(R.id.tv_2_5)};
            TextView[] content_3_list = {view.findViewById(R.id.tv_3_1), view.findViewById(R.id.tv_3_2), view.findViewById(R.id.tv_3_3), view.findViewById(R.id.tv_3_4), view.findViewById(R.id.tv_3_5)};
            TextView[] content_4_list = {view.findViewById(R.id.tv_4_1), view.findViewById(R.id.tv_4_2), view.findViewById(R.id.tv_4_3), view.findViewById(R.id.tv_4_4), view.findViewById(R.id.tv_4_5)};
            TextView[] content_5_list = {view.findViewById(R.id.tv_5_1), view.findViewById(R.id.tv_5_2), view.findViewById(R.id.tv_5_3), view.findViewById(R.id.tv_5_4), view.findViewById(R.id.tv_5_5)};
            TextView[] content_6_list = {view.findViewById(R.id.tv_6_1), view.findViewById(R.id.tv_6_2), view.findViewById(R.id.tv_6_3), view.findViewById(R.id.tv_6_4), view.findViewById(R.id.tv_6_5)};
            TextView[] content_7_list = {view.findViewById(R.id.tv_7_1), view.findViewById(R.id.tv_7_2), view.findViewById(R.id.tv_7_3), view.findViewById(R.id.tv_7_4), view.findViewById(R.id.tv_7_5)};
            TextView[] content_8_list = {view.findViewById(R.id.tv_8_1), view.findViewById(R.id.tv_8_2), view.findViewById(R.id.tv_8_3), view.findViewById(R.id.tv_8_4), view.findViewById(R.id.tv_8_5)};
            TextView[] content_9_list = {view.findViewById(R.id.tv_9_1), view.findViewById(R.id.tv_9_2), view.findViewById(R.id.tv_9_3), view.findViewById(R.id.tv_9_4), view.findViewById(R.id.tv_9_5)};
            TextView[] content_10_list = {view.findViewById(R.id.tv_10_1), view.findViewById(R.id.tv_10_2), view.findViewById(R.id.tv_10_3), view.findViewById(R.id.tv_10_4), view.findViewById(R.id.tv_10_5)};
            ArrayList<TextView[]> tableContentList = new ArrayList<>(Arrays.asList(content_1_list, content_2_list, content_3_list, content_4_list, content_5_list, content_6_list, content_7_list, content_8_list, content_9_list, content_10_list));
            // There are three outcomes. No rows hides the table and its outer lines. More than ten
            // rows logs and hides only the table. One to ten rows fills the table.
            if (brandItem.getProductInfo().size() != 0) {
                // A list of 11 rows fails this check, and nothing in the table is filled.
                if (brandItem.getProductInfo().size() <= tableContentList.size()) {
                    int index = 0;
                    for (ArrayList<String> product_content : brandItem.getProductInfo()) {
                        line_list[index].setVisibility(View.VISIBLE);
                        // list_max_size is the row count minus one, clamped at 0. With 1 row it is
                        // 0, so no separator shows; with 4 rows, separators 0 to 2 show.
                        int list_max_size = (brandItem.getProductInfo().size() - 1 <= 0) ? 0 : (brandItem.getProductInfo().size() - 1);
                        // content_max_size is the number of value entries after the title, clamped
                        // at 0 for a row holding only its title.
                        int content_max_size = (brandItem.getProductInfo().get(index).size() - 1 <= 0) ? 0 : (brandItem.getProductInfo().get(index).size() - 1);
                        if (index < list_max_size)
                            middle_line_list[index].setVisibility(View.VISIBLE);
                        // get(0) requires each row to carry at least a title entry.
                        content_0_list[index].setText(product_content.get(0));
                        content_0_list[index].setBackgroundColor(Utils.getColorResId(view.getContext(), "limited_option_gray"));
                        // the first entry is the row title, the rest are the row's cells
                        int cellIndex = 0;
                        for (String content : brandItem.getProductInfo().get(index)) {
                            // The last pass always logs, because cellIndex then equals
                            // content_max_size. A row of 7 entries has content_max_size 6:
                            // cellIndex 0 to 4 fill the five cells, and passes 5 and 6 only log.
                            if (cellIndex < content_max_size && cellIndex < tableContentList.get(index).length) {
                                tableContentList.get(index)[cellIndex].setText(product_content.get(cellIndex + 1));
                            } else {
                                Log.i("[ERROR] limited_detail_product_info : ", "content overSize");
                            }
                            cellIndex++;
                        }
                        // All five cells are shown. The weight layout applies only to rows of 2 to
                        // 5 entries, and for a title-only row or a longer row every cell logs
                        // instead.
                        for (TextView product_content_value : tableContentList.get(index)) {
                            product_content_value.setVisibility(View.VISIBLE);
                            if (brandItem.getProductInfo().get(index).size() > 1 &&
                                    brandItem.getProductInfo().get(index).size() <= tableContentList.get(index).length) {
                                // The same integer division as the size table: 5 entries give 12 /
                                // 4 = 3, and 8 entries give 12 / 7 = 1. A row with a single entry
                                // is not laid out, so the divisor is never zero. The weight is shared by every
                                // cell in the row, so the visible cells split the width evenly.
                                float size = 12 / (brandItem.getProductInfo().get(index).size() - 1);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, size);
                                // Unlike the size table, spacing here comes from margins: 12dp on
                                // the left and 16dp on the top and bottom, with padding cleared to
                                // zero.
                                params.setMargins(Utils.dpToPx(view.getContext(), 12), Utils.dpToPx(view.getContext(), 16), 0, Utils.dpToPx(view.getContext(), 16));
                                product_content_value.setPadding(0, 0, 0, 0);
                                product_content_value.setLayoutParams(params);
                                continue;
                            }
                            Log.i("[ERROR] limited_detail_product_info : ", "productInfo content overSize");
                        }
                        // The row container is gray and the body holding the values is white, so
                        // the title column stands out against the values.
                        line_list[index].setBackgroundColor(Utils.getColorResId(view.getContext(), "limited_option_gray"));
                        line_content_list[index].setBackgroundColor(Utils.getColorResId(view.getContext(), "white"));
                        index++;
                    }
                } else {
                    Log.i("[ERROR] limited_detail_product_info : ", "list overSize");
                    view.findViewById(R.id.table_product_info).setVisibility(View.GONE);
                }
            } else {
                Log.i("[ERROR] limited_detail_product_info : ", "no product item");
                view.findViewById(R.id.table_product_info).setVisibility(View.GONE);
                view.findViewById(R.id.line_product_info_top).setVisibility(View.GONE);
                view.findViewById(R.id.line_product_info_bottom).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header row of the product section. It uses the same toggle pattern, with the key
     * "productInfo", and binds without the item.
     */
    public final class ProductInfoHolder extends RecyclerView.ViewHolder {
        public ProductInfoHolder(View itemView) {
            super(itemView);
        }

        private final void toggleSection(int position, String infoText) {
            // Flips productInfoOpen as currently stored on the adapter.
            applyToggle(position, infoText, !LimitedDetailAdapter.this.productInfoOpen);
        }

        private final void updateToggleButtons(ImageButton openImageButton, ImageButton closeImageButton, boolean openFlag) {
            if (openFlag) {
                openImageButton.setVisibility(View.GONE);
                closeImageButton.setVisibility(View.VISIBLE);
            } else {
                openImageButton.setVisibility(View.VISIBLE);
                closeImageButton.setVisibility(View.GONE);
            }
        }

        private final void applyToggle(int position, String infoText, boolean openFlag) {
            // The flag is stored before the rebind of position + 1 is requested, so the product
            // detail row reads the new value.
            LimitedDetailAdapter.this.setSectionOpen(infoText, openFlag);
            View view = this.itemView;
            ImageButton ib_product_info_open = view.findViewById(R.id.ib_product_info_open);
            ImageButton ib_product_info_close = view.findViewById(R.id.ib_product_info_close);
            updateToggleButtons(ib_product_info_open, ib_product_info_close, openFlag);
            // the detail row follows its header row
            LimitedDetailAdapter.this.refreshItemAt(position + 1);
        }

        public final void bindListeners(final int position) {
            View view = this.itemView;
            view.findViewById(R.id.layout_product_info).setOnClickListener(v -> toggleSection(position, "productInfo"));
            view.findViewById(R.id.ib_product_info_open).setOnClickListener(v -> toggleSection(position, "productInfo"));
            view.findViewById(R.id.ib_product_info_close).setOnClickListener(v -> toggleSection(position, "productInfo"));
        }
    }

    /**
     * Brand summary row. The text views are looked up once in the constructor and only refilled on
     * each bind.
     */
    public final class BrandHolder extends RecyclerView.ViewHolder {

        private final TextView brandNameText;

        private final TextView brandEnglishNameText;

        private final TextView priceText;

        private final TextView periodText;

        private final TextView descriptionText;

        private final TextView noticeText;

        public BrandHolder(View itemView) {
            super(itemView);
            this.brandNameText = itemView.findViewById(R.id.text_brand_name);
            this.brandEnglishNameText = itemView.findViewById(R.id.text_brand_english_name);
            this.priceText = itemView.findViewById(R.id.text_price);
            this.periodText = itemView.findViewById(R.id.text_period);
            this.descriptionText = itemView.findViewById(R.id.text_description);
            this.noticeText = itemView.findViewById(R.id.text_notice);
        }

        @SuppressLint("SetTextI18n")
        public final void bindBrand(LimitedBrandItem brandItem) {
            this.brandNameText.setText(brandItem.getBrandName());
            this.brandEnglishNameText.setText(brandItem.getBrandName());
            TextView textView = this.priceText;
            // Requires setResources to have been called. The item price is formatted by
            // Utils.formatInt and inserted into the price_unit string with String.format.
            String format = LimitedDetailAdapter.this.resources.getString(R.string.price_unit);
            format = String.format(format, Utils.formatInt(brandItem.getItemPrice()));
            textView.setText(format);
            View view = this.itemView;
            if ("normal".equals(brandItem.getType())) {
                view.findViewById(R.id.layout_limited_info).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.layout_limited_info).setVisibility(View.VISIBLE);
                // dates come as "yyyy-MM-ddT..."; only the date part is shown
                if (brandItem.getOpenDate() != null && brandItem.getOpenDate().length() != 0
                        && brandItem.getCloseDate() != null && brandItem.getCloseDate().length() != 0) {
                    List<String> start = null;
                    String date = brandItem.getOpenDate();
                    if (date != null) {
                        // The text before the first "T" is split on "-", so a value of the form
                        // yyyy-MM-ddT... yields year, month and day as three strings. They stay
                        // text, so any leading zeros are kept. The value needs at least two dashes
                        // before the T for get(1) and get(2) to exist.
                        start = StringsKt.split(StringsKt.split(date, new String[]{"T"}, false, 0).get(0), new String[]{"-"}, false, 0);
                    }
                    String start_year = (start == null) ? null : start.get(0);
                    String start_month = (start == null) ? null : start.get(1);
                    String start_day = (start == null) ? null : start.get(2);
                    List<String> end = null;
                    date = brandItem.getCloseDate();
                    if (date != null) {
                        end = StringsKt.split(StringsKt.split(date, new String[]{"T"}, false, 0).get(0), new String[]{"-"}, false, 0);
                    }
                    String end_year = (end == null) ? null : end.get(0);
                    String end_month = (end == null) ? null : end.get(1);
                    String end_day = (end == null) ? null : end.get(2);
                    // Each part is followed by its Korean year, month or day suffix, and the two
                    // dates are joined by " ~ ".
                    this.periodText.setText(start_year + "년 " + start_month + "월 " + start_day + "일 ~ " + end_year + "년 " + end_month + "월 " + end_day + "일");
                } else if (brandItem.getOpenDate() != null && brandItem.getOpenDate().length() != 0
                        && (brandItem.getCloseDate() == null || brandItem.getCloseDate().length() == 0)) {
                    List<String> start = null;
                    String date = brandItem.getOpenDate();
                    if (date != null) {
                        start = StringsKt.split(StringsKt.split(date, new String[]{"T"}, false, 0).get(0), new String[]{"-"}, false, 0);
                    }
                    String start_year = (start == null) ? null : start.get(0);
                    String start_month = (start == null) ? null : start.get(1);
                    String start_day = (start == null) ? null : start.get(2);
                    // With no close date, the text ends in " ~ " and nothing follows.
                    this.periodText.setText(start_year + "년 " + start_month + "월 " + start_day + "일 ~ ");
                } else if (brandItem.getCloseDate() != null && brandItem.getCloseDate().length() != 0) {
                    if (brandItem.getOpenDate() == null || brandItem.getOpenDate().length() == 0) {
                        List<String> end = null;
                        String date = brandItem.getCloseDate();
                        if (date != null) {
                            end = StringsKt.split(StringsKt.split(date, new String[]{"T"}, false, 0).get(0), new String[]{"-"}, false, 0);
                        }
                        String end_year = (end == null) ? null : end.get(0);
                        String end_month = (end == null) ? null : end.get(1);
                        String end_day = (end == null) ? null : end.get(2);
                        // With no open date, the text starts with "~ " followed by the close date
                        // alone.
                        this.periodText.setText("~ " + end_year + "년 " + end_month + "월 " + end_day + '일');
                    } else {
                        this.periodText.setText("");
                    }
                } else {
                    this.periodText.setText("");
                }
                // Both labels are measured with an unspecified spec to get their natural widths.
                // When the description label is at least as wide, both labels are fixed to its
                // width so the period and description values start at the same horizontal
                // position. When the period label is wider, neither label is changed.
                view.findViewById(R.id.text_description_label).measure(0, 0);
                view.findViewById(R.id.text_period_label).measure(0, 0);
                if (view.findViewById(R.id.text_description_label).getMeasuredWidth() >= view.findViewById(R.id.text_period_label).getMeasuredWidth()) {
                    ((TextView) view.findViewById(R.id.text_period_label)).setWidth(view.findViewById(R.id.text_description_label).getMeasuredWidth());
                    ((TextView) view.findViewById(R.id.text_description_label)).setWidth(view.findViewById(R.id.text_description_label).getMeasuredWidth());
                }
                this.descriptionText.setText(brandItem.getItemDetail());
            }
            // Set for every type, including "normal".
            this.noticeText.setText(brandItem.getNotice());
        }
    }

    /**
     * Image slider row. It holds no view fields of its own and looks up its views on each bind.
     */
    public final class ImageHolder extends RecyclerView.ViewHolder {
        public ImageHolder(View itemView) {
            super(itemView);
        }

        /**
         * Also records the row's container in rlImage for getRlImage. It gathers every image
         * string from each entry of brandItems, skipping entries whose list is null. With no item
         * set, the slider gets an empty list.
         */
        public final void bindImages() {
            LimitedDetailAdapter.this.rlImage = this.itemView.findViewById(R.id.rl_image);
            final ArrayList<String> list = new ArrayList<>();
            List<LimitedBrandItem> items = LimitedDetailAdapter.this.brandItems;
            for (int index = 0; index < items.size(); index++) {
                Iterable<String> images = items.get(index).getItemProductImg();
                if (images != null) {
                    for (String image : images) {
                        list.add(image);
                    }
                }
            }
            View view = this.itemView;
            // A new slider adapter is created on each bind. The TabLayout is linked to the pager
            // so its tabs follow the pages, and autoRefresh true makes them follow changes to the
            // adapter.
            LimitedDetailAdapter.this.imageAdapter = new ImageSliderAdapter(list);
            ((ViewPager) view.findViewById(R.id.pager_image)).setAdapter(LimitedDetailAdapter.this.imageAdapter);
            ((TabLayout) view.findViewById(R.id.tab_image)).setupWithViewPager(view.findViewById(R.id.pager_image), true);
            // The listener closes over this bind's list, so the position it reports indexes into
            // that same list when passed to imageClickListener.
            LimitedDetailAdapter.this.imageAdapter.setOnItemClickListener(new ImageSliderAdapter.OnSlideItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    LimitedDetailAdapter.this.imageClickListener.onImageClick(position, list);
                }
            });
        }
    }
}
