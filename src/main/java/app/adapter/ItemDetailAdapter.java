/*
 * Drives the item-detail list: four fixed rows (item info, image slider, description, floating
 * action bar), an optional comment header, and then one row per comment, or a single placeholder
 * row when there are none. Positions map to view types by fixed index, and the ordinal from
 * getItemViewType doubles as an index into viewTypes when onCreateViewHolder inflates a row. The
 * holders share adapter state, namely item, comments, hasHeader and the callback fields. Each tap
 * is wrapped in a small listener class that looks up the matching callback on the adapter at tap
 * time. The host pushes data in through setItem, setHeader, addComment and addComments, and sends
 * partial updates through updateItem, updateCommentAt and updateCommentById, which reach visible
 * holders through the attached RecyclerView.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.common.UISocietyDescription;
import com.fw.ssoldot.view.item.UIItemDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callbacks.ExtendedItemListener;
import callbacks.ProgressListener;

import app.common.LinkRouter;
import app.common.SpanReplacer;
import app.common.UrlSpanConverter;
import app.core.UserSession;
import app.databinding.DetailCommentHeaderBinding;
import app.databinding.DetailCommentItemBinding;
import app.databinding.DetailImageListItemBinding;
import app.databinding.ListItemDetailBinding;
import app.databinding.ListItemDetailFloatingBarBinding;
import app.databinding.ListItemDetailInfoBinding;
import app.model2.Comment;
import app.model2.ItemData;
import app.model2.UserProfile;
import app.ui.limited.CommentViewBinder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class ItemDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProgressListener,
        ExtendedItemListener
{
	public static final Companion COMPANION = new Companion();

	/**
	 * Row kinds, listed in the same order as viewTypes. Only the ordinal is used; the int passed
	 * to the constructor is not stored.
	 */
	public enum ViewType {
		ITEM_INFO_VIEW(0), IMAGE_VIEW(1), DETAIL_CONTENT_VIEW(2), FLOATING_VIEW(3), COMMENT_HEADER_VIEW(4), COMMENT_VIEW(5);

		ViewType(int value) {
		}
	}

	private ImageSliderAdapter imageAdapter;
	/**
	 * Starts as an empty ItemData rather than null. FloatingViewHolder.bind also overwrites it
	 * with the item it binds.
	 */
	private ItemData item = new ItemData();
	/**
	 * When true, position 4 is the comment header and comments start at 5. It is set by setHeader,
	 * which sends no change notification itself.
	 */
	private boolean hasHeader;
	/**
	 * Comments in display order. When the list is empty, getItemCount still reserves one comment
	 * row, and bindHolder fills that row with an empty Comment as a placeholder.
	 */
	private List<Comment> comments = new ArrayList<>();
	/**
	 * Passed to the header's more-button callback; it stays -1 until setHeader runs.
	 */
	private int headerPosition = -1;
	/**
	 * The attached list, or null while detached. The update methods use it to reach visible
	 * holders and skip their work when it is null.
	 */
	private RecyclerView recyclerView;
	/**
	 * Must list the enum values in declaration order, because getItemViewType returns an ordinal
	 * and onCreateViewHolder uses it as an index here. size() - 2, which is 4, is also used
	 * throughout as the count of fixed rows before the comment section.
	 */
	private final ArrayList<ViewType> viewTypes = CollectionsKt.arrayListOf(
			ViewType.ITEM_INFO_VIEW,
			ViewType.IMAGE_VIEW,
			ViewType.DETAIL_CONTENT_VIEW,
			ViewType.FLOATING_VIEW,
			ViewType.COMMENT_HEADER_VIEW,
			ViewType.COMMENT_VIEW
	);

	/**
	 * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
	 * created. The holders and the brand listeners read it.
	 */
	private Context context;
	/**
	 * Callbacks set by the host through the setters at the bottom. Most are called without a null
	 * check when a tap happens, so the host should set them before the list is shown; only the
	 * comment-image callback tolerates being unset.
	 */
	private OnImageClickListener imageClickListener;
	private OnLikeCheckListener likeCheckListener;
	private OnMoreButtonClickListener moreButtonClickListener;
	private OnReplyClickListener replyClickListener;
	private OnCommentLikeCheckListener commentLikeCheckListener;
	private OnCommentMoreClickListener commentMoreClickListener;
	private OnSellRequestClickListener sellRequestClickListener;
	private OnUserProfileClickListener userProfileClickListener;
	private OnCommentImageClickListener commentImageClickListener;
	private OnCommentDetailMoveListener commentDetailMoveListener;

	/**
	 * Held weakly, so get() returns null once the screen is gone; the link listeners and
	 * onViewRecycled check for that. The reference itself is not null-checked, so setUiItemDetail
	 * must run before those paths do.
	 */
	public WeakReference<UIItemDetail> uiItemDetail;

	public ItemDetailAdapter() {
		// Needed by findViewHolderForItemId in updateCommentById. getItemId supplies negative ids
		// for the fixed rows and comment ids for comment rows.
		setHasStableIds(true);
	}

	/**
	 * Dispatches on the holder's class, not on the view type. n is the number of fixed rows (4)
	 * ahead of the comment section.
	 */
	private void bindHolder(RecyclerView.ViewHolder holder, int position) {
		int n = this.viewTypes.size() - 2;
		if (holder instanceof ItemInfoViewHolder) {
			((ItemInfoViewHolder) holder).bind(this.item);
		} else if (holder instanceof ImageViewHolder) {
			((ImageViewHolder) holder).bind(this.item);
		} else if (holder instanceof DetailContentViewHolder) {
			((DetailContentViewHolder) holder).bind(this.item);
		} else if (holder instanceof FloatingViewHolder) {
			((FloatingViewHolder) holder).bind(this.item, position);
		} else if (holder instanceof CommentHeaderViewHolder) {
			((CommentHeaderViewHolder) holder).bind(this.headerPosition);
		} else if (holder instanceof CommentViewHolder) {

			// Converts the adapter position to a comment index. With a header, position 5 gives 5
			// - 4 = 1, and the adjustment below makes it 0, the first comment. Without a header,
			// position 4 maps straight to 0.
			int idx = Math.max(position - n, 0);
			// 현재 ViewHolder가 CommentHeader를 가질 경우 인덱스 조절
			idx = this.hasHeader ? idx - 1 : idx;
			// 코멘트가 없을 시 빈 코멘트 생성
			if (this.comments.size() == 0) {
				// The placeholder goes into the adapter's own list, so later addComment and
				// addComments calls find it there and remove it before adding real comments.
				comments.add(new Comment());
			}

			((CommentViewHolder) holder).bind(this.comments.get(idx), this.comments);

		}
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);

		// Clears only while the screen is still alive, since Glide.with needs the activity. The
		// cast assumes UIItemDetail is a FragmentActivity.
		if (getUiItemDetail().get() != null) {
			// 글라이드 매니저 생성
			RequestManager requestManager = Glide.with((FragmentActivity) getUiItemDetail().get());

			// Cancels pending image loads on a recycled comment row, so a late load cannot land in
			// a row that has been rebound to another comment.
			if (holder instanceof CommentViewHolder) {
				((CommentViewHolder) holder).clearImages(requestManager);
			}
		}
	}

	/**
	 * Package-private accessors read by the click listener classes at tap time, so they see the
	 * current value rather than the value at bind time.
	 */
	Context getContext() {
		return context;
	}

	RecyclerView getRecyclerView() {
		return recyclerView;
	}

	ItemData getItem() {
		return item;
	}

	OnImageClickListener getImageClickListener() {
		return imageClickListener;
	}

	OnMoreButtonClickListener getMoreButtonClickListener() {
		return moreButtonClickListener;
	}

	OnReplyClickListener getReplyClickListener() {
		return replyClickListener;
	}

	OnSellRequestClickListener getSellRequestClickListener() {
		return sellRequestClickListener;
	}

	OnUserProfileClickListener getUserProfileClickListener() {
		return userProfileClickListener;
	}

	OnCommentImageClickListener getCommentImageClickListener() {
		return commentImageClickListener;
	}

	OnCommentDetailMoveListener getCommentDetailMoveListener() {
		return commentDetailMoveListener;
	}

	/**
	 * Binds the floating bar with the like state, comment count and request count. It also writes
	 * the bound item back into the adapter's item field, which FloatingSellRequestClickListener
	 * later passes to the sell-request callback.
	 */
	public final class FloatingViewHolder extends RecyclerView.ViewHolder {

		private final ListItemDetailFloatingBarBinding binding;

		public FloatingViewHolder(ListItemDetailFloatingBarBinding bind) {
			super(bind.getRoot());
			this.binding = bind;
		}

		public final void bind(ItemData itemData, int position) {
			ItemDetailAdapter.this.item = itemData;

			View v = this.itemView;
			// Logged-in users get a like check box that reflects the item. Logged-out users get a
			// plain icon that opens the sign-in popup instead.
			if (UserSession.getInstance().hasCurrentUser()) {
				this.binding.iconOne.setVisibility(View.GONE);
				this.binding.likeCheckBox.setVisibility(View.VISIBLE);
				this.binding.likeCheckBox.setChecked(itemData.isLiked());
				this.binding.likeCheckBox.setOnClickListener(view -> {
					// The check box has already toggled when the click fires, so isChecked() is
					// the new state, sent together with the row position.
					likeCheckListener.onLikeCheck(item, position,
							binding.likeCheckBox.isChecked(), binding.likeCheckBox.getContext());
				});
			} else {
				this.binding.likeCheckBox.setVisibility(View.GONE);
				this.binding.iconOne.setVisibility(View.VISIBLE);
				this.binding.iconOne.setOnClickListener(view -> {
					LinkRouter.Companion.getInstance().startActivityOf(
							view.getContext(), new UINewSignInPopup());
				});
			}

			// The like count goes in subtitleView and the comment count in titleView. Tapping the
			// comment count scrolls to the comment section.
			this.binding.subtitleView.setText(String.valueOf(itemData.getLikeCount()));
			this.binding.titleView.setText(String.valueOf(item.getCommentCount()));
			this.binding.titleView.setOnClickListener(new FloatingScrollToCommentListener(ItemDetailAdapter.this));

			// 요청글에 대한 스타일 업데이트
			updateRequestStyle(item);

			// 요청 텍스트 세팅
			String format = Utils.getStringById(v.getContext(), R.string.item_request);
			// Arrays.copyOf makes a one-element copy, and the format fills its single placeholder
			// with the request count.
			Object[] args = new Object[]{item.getRequestCount()};
			String s = String.format(format, Arrays.copyOf(args, 1));

			this.binding.priceView.setText(this.makeBoldText(s));

			this.binding.footerRow.setOnClickListener(new FloatingSellRequestClickListener(ItemDetailAdapter.this));
		}

		/**
		 * Also called by updateItem on a visible floating bar, so it re-renders the request text
		 * and colors without a full rebind. It reads the adapter's context, which is set in
		 * onCreateViewHolder.
		 */
		public final void updateRequestStyle(ItemData itemData) {
			String format = Utils.getStringById(context, R.string.item_request);
			Object[] args = new Object[]{itemData.getRequestCount()};
			String s = String.format(format, Arrays.copyOf(args, 1));

			this.binding.priceView.setText(this.makeBoldText(s));

			// 한정 아이템은 평소와 스타일이 다름
			if (itemData.isLimited()) {
				// Limited items use a gray outline background and the limited_dark color for both
				// the avatar tint and the price text. All other items use a dark background with
				// white.
				this.binding.footerRow.setBackgroundResource(R.drawable.bg_round_line_gray_1_light_gray_4);
				this.binding.avatar.setColorFilter(Utils.getColorResId(context, "limited_dark"));
				this.binding.priceView.setTextColor(
						Utils.getColorResId(context, "limited_dark"));
			} else {
				// 기본 세팅 스타일
				this.binding.footerRow.setBackgroundResource(R.drawable.bg_round_dark_4);
				this.binding.avatar.setColorFilter(Utils.getColorResId(context, "white"));
				this.binding.priceView.setTextColor(
						Utils.getColorResId(context, "white"));
			}
		}

		// 요청 텍스트 볼드처리
		private CharSequence makeBoldText(String requestText) {
			// Bolds from character 5 to the end, exclusive at both edges, so text inserted at
			// either edge is not bolded. The formatted string must be at least 5 characters long,
			// or setSpan throws IndexOutOfBoundsException.
			SpannableString requestTextSpannable = new SpannableString(requestText);
			// 기본 스타일 세팅에서는 5번 인덱스부터 끝까지 볼드처리
			requestTextSpannable.setSpan(
					new StyleSpan(Typeface.BOLD), 5, requestText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			return requestTextSpannable;
		}
	}


	/**
	 * Shows the price and the description, with links made clickable and hashtags colored.
	 */
	public final class DetailContentViewHolder extends RecyclerView.ViewHolder {
		private final ListItemDetailBinding binding;

		public DetailContentViewHolder(ListItemDetailBinding bind) {
			super(bind.getRoot());
			this.binding = bind;
		}

		public final void bind(ItemData itemData) {
			// Items with id -1 are skipped entirely, which leaves the row's views as they were.
			if (itemData.getId() == -1) return;

			// The three-part condition reduces to: the viewer owns the item, or the item's user
			// has opened prices. For example, a logged-out viewer of an item whose user has
			// isPriceOpen() false sees the divider, not the price.
			UserProfile curUser = UserSession.getInstance().getCurrentUser();
			// 로그인 되어있고 내 판매글일 경우
			if (curUser != null && curUser.getId() == itemData.getUser().getId()
					// 로그인 되어있고 내 판매글이 아닐 경우
					|| (curUser != null && curUser.getId() != itemData.getUser().getId() && itemData.getUser().isPriceOpen())
					// 로그아웃 된 경우
					|| (curUser == null && itemData.getUser().isPriceOpen())) {
				this.binding.middleDivider.setVisibility(View.GONE);
				this.binding.subtitleView.setVisibility(View.VISIBLE);

				String price;
				// 아이템 가격이 있을 경우 포맷 세팅
				if (itemData.getPrice() != null) {
					String format = Utils.getStringById(ItemDetailAdapter.this.context, R.string.mypage_price);
					// getPrice() is a string and must hold a whole number for Long.parseLong.
					// Utils.formatLong then formats it for the mypage_price template.
					Object[] args = new Object[]{Utils.formatLong(Long.parseLong(itemData.getPrice()))};
					price = String.format(format, Arrays.copyOf(args, 1));
				} else { // 아이템 가격이 없을 경우
					price = Utils.getStringById(ItemDetailAdapter.this.context, R.string.mypage_none_price);
				}

				this.binding.subtitleView.setText(price);
			} else {
				this.binding.middleDivider.setVisibility(View.VISIBLE);
				this.binding.subtitleView.setVisibility(View.GONE);
			}

			// Assumes getContent() is non-null. An empty description hides both the text and its
			// icon.
			if (itemData.getContent().length() > 0) {
				this.binding.tvDetailContent.setVisibility(View.VISIBLE);
				this.binding.contentIcon.setVisibility(View.VISIBLE);
				this.binding.tvDetailContent.setText(itemData.getContent());

				SpanReplacer spanReplacer = SpanReplacer.instance;
				CharSequence text = this.binding.tvDetailContent.getText();
				SpannedString spannedString = SpannedString.valueOf(text);
				DetailLinkClickListener linkListener = new DetailLinkClickListener(ItemDetailAdapter.this);
				// Swaps the URLSpan objects in the text for spans built by UrlSpanConverter that
				// call DetailLinkClickListener, so links open through LinkRouter.
				Spannable spannable = spanReplacer.replaceSpans(spannedString, URLSpan.class, new UrlSpanConverter(), linkListener);

				String content = itemData.getContent();
				final SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
				stringBuilder.append(content);
				// Matches a '#' followed by one or more digits, ASCII letters or Hangul syllables.
				// A match stops at the first other character, so '#summer_sale' colors only
				// '#summer'.
				Matcher matcher = Pattern.compile("#([0-9a-zA-Z가-힣]+)").matcher(stringBuilder);

				// 해시태그 색상 처리
				while(matcher.find()) {
					String group = matcher.group(0);
					// Offsets come from matching the raw content and are applied to the
					// span-replaced text. They line up as long as that text has the same
					// characters as getContent().
					spannable.setSpan(
							new ForegroundColorSpan(
									Utils.getColorResId(context, "bright_blue")),
							matcher.start(),
							matcher.end(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				this.binding.tvDetailContent.setText(spannable);
				// LinkMovementMethod routes touches to the clickable spans; without it the links
				// are drawn but ignore taps.
				this.binding.tvDetailContent.setMovementMethod(LinkMovementMethod.getInstance());

			} else {
				this.binding.tvDetailContent.setVisibility(View.GONE);
				this.binding.contentIcon.setVisibility(View.GONE);
			}
		}
	}

	public final class ImageViewHolder extends RecyclerView.ViewHolder {
		private final DetailImageListItemBinding binding;

		public ImageViewHolder(DetailImageListItemBinding bind) {
			super(bind.getRoot());
			this.binding = bind;
		}

		@SuppressLint("SetTextI18n")
		public final void bind(ItemData itemData) {
			if (itemData.getId() == -1) return;

			// A new slider adapter is built on every bind and also stored in the adapter's
			// imageAdapter field.
			imageAdapter = new ImageSliderAdapter(itemData.getImages());
			imageAdapter.setRoundImage(true);
			this.binding.pager.setAdapter(imageAdapter);
			// The indicator follows the pager. The label starts from the pager's current page,
			// shown 1-based.
			this.binding.indicator.setupWithViewPager(this.binding.pager, true);

			this.binding.label.setText(String.valueOf(this.binding.pager.getCurrentItem() + 1) +
					" / " + String.valueOf(itemData.getImages().size()));

			// 20dp converted to pixels. At density 3.0 this gives 60px of side padding and a page
			// margin of 60 / 2.5 = 24px.
			int pagerMarginLeft =
					(int) (20 * context.getResources().getDisplayMetrics().density);

			// 커스텀 뷰페이저
			this.binding.pager.setClipToPadding(false);
			// With clipToPadding off, the padding shows slivers of the neighboring pages on both
			// sides.
			this.binding.pager.setPadding(pagerMarginLeft, 0, pagerMarginLeft, 0);
			this.binding.pager.setPageMargin((int) ((double) pagerMarginLeft / 2.5));

			// ViewPager의 Scroll 리스너 구현 (1 / 1 형태로 페이지 카운트 표시)
			this.binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}

				@Override
				public void onPageSelected(int position) {
					// Page indices are 0-based, so selecting the third page of 5 shows '3 / 5'.
					binding.label.setText(position + 1 + " / " + itemData.getImages().size());
				}
			});

			imageAdapter.setOnItemClickListener(new ImagePageClickListener(ItemDetailAdapter.this, itemData));

			this.binding.divider.setOnClickListener(new ImageUserProfileClickListener(ItemDetailAdapter.this, itemData));

		}
	}

	/**
	 * Shows the title, age, private mark, user avatar and grade, and lays out up to three brand
	 * rows.
	 */
	public final class ItemInfoViewHolder extends RecyclerView.ViewHolder {
		private final ListItemDetailInfoBinding binding;

		public ItemInfoViewHolder(ListItemDetailInfoBinding bind) {
			super(bind.getRoot());
			this.binding = bind;
		}

		public final void bind(ItemData itemData) {
			if (itemData.getId() == -1) return;

			binding.labelFour.setText(itemData.getTitle());
			binding.labelThree.setText(Utils.getShortTimeAgo(context, itemData.getCreatedAt()));

			// Only the exact status string PRIVATE shows the private icon.
			if ("PRIVATE".equals(itemData.getStatus())) {
				binding.iconFive.setVisibility(View.VISIBLE);
			} else {
				binding.iconFive.setVisibility(View.GONE);
			}

			ImageView profileView = this.binding.iconSix;
			// An oval background plus outline clipping crops the avatar to a circle.
			profileView.setBackground(new ShapeDrawable(new OvalShape()));
			profileView.setClipToOutline(true);

			this.binding.valueFour.setText(itemData.getUser().getName());

			// Falls back to the bundled no-image drawable when the user's image URL is null or
			// empty.
			if (itemData.getUser().getImg() != null && itemData.getUser().getImg().length() > 0) {
				FwGlide.loadImage(context, itemData.getUser().getImg(), this.binding.iconSix, FwGlide.ImageType.imageItemCenterCrop);
			} else {
				this.binding.iconSix.setImageResource(R.drawable.img_profile_noimage);
			}

			this.binding.divider.setOnClickListener(new ItemUserProfileClickListener(ItemDetailAdapter.this, itemData));

			// get grade
			label:
			{
				// The labeled block lets a null or empty grade jump past the switch, which would
				// throw NullPointerException on a null string.
				boolean isEmpty = false;
				String grade = itemData.getUser().getGrade();

				if (grade == null) {
					isEmpty = true;
				} else {
					isEmpty = grade.length() == 0;
				}
				if (isEmpty) {
					binding.valueThree.setVisibility(View.GONE);
					break label;
				}

				// Unknown grades fall through to default together with 'normal' and hide the
				// label. Only society, editor and step show it, and only society makes it
				// tappable.
				switch (grade) {
					case "normal":
					default:
						binding.valueThree.setVisibility(View.GONE);
						break;

					case "society": {
						TextView gradeView = this.binding.valueThree;
						gradeView.setVisibility(View.VISIBLE);
						gradeView.setText(
								Utils.getStringById(
										gradeView.getContext(), R.string.grade_society));
						gradeView.setOnClickListener(view -> {
							LinkRouter.Companion.getInstance().startActivityOf(
									gradeView.getContext(), new UISocietyDescription());
						});
						break;
					}

					case "editor": {
						TextView gradeView = this.binding.valueThree;
						gradeView.setVisibility(View.VISIBLE);
						gradeView.setText(
								Utils.getStringById(
										gradeView.getContext(), R.string.grade_editor));
						break;
					}

					case "step": {
						TextView gradeView = this.binding.valueThree;
						gradeView.setVisibility(View.VISIBLE);
						gradeView.setText(
								Utils.getStringById(
										gradeView.getContext(), R.string.grade_step));
						break;
					}
				}

			}

			// These lists must have at least as many entries as there are brands. The loop below
			// indexes them by brand index, so more than three brands would run past them.
			ArrayList<ImageView> brandImageList = CollectionsKt.arrayListOf(
					new ImageView[]{this.binding.ivBrandImage1, this.binding.ivBrandImage2, this.binding.ivBrandImage3});
			ArrayList<TextView> brandNameList = CollectionsKt.arrayListOf(
					new TextView[]{this.binding.tvBrandName1, this.binding.tvBrandName2, this.binding.tvBrandName3});
			// 브랜드가 최대 3개까지 표시할 수 있도록 컨텐츠의 길이를 정함
			if (!itemData.getBrands().isEmpty()) {
				//브랜드가 있을 경우 상품정보 영역의 브랜드 라인 활성화
				binding.rowSix.setVisibility(View.VISIBLE);
				// 현재 해상도의 가로 크기와 레이아웃 좌우 마진만큼 제외한 컨텐츠 영역의 가로 크기를 구함
				// 이 값은 브랜드들이 한 줄에 들어가는지 판단하는 기준이 됨
				final int contentWidth = Utils.getScreenWidth() - Utils.dpToPx(context, 40);
				// 각각의 row 영역의 가로 크기를 구하기 위해 IntRef
				final Ref.IntRef brandWidth = new Ref.IntRef();

				//브랜드 하나일 경우
				if (itemData.getBrands().size() == 1) {
					// With one brand, only the first row is shown and filled.
					binding.rowOne.setVisibility(View.VISIBLE);
					binding.rowTwo.setVisibility(View.GONE);
					binding.rowThree.setVisibility(View.GONE);
					FwGlide.loadImage(context,
							itemData.getBrands().get(0).getImageUrl(),
							brandImageList.get(0), FwGlide.ImageType.imageItemCenterCrop);
					brandNameList.get(0).setText(itemData.getBrands().get(0).getName());

					// 렌더링이 된 후에 첫번째 row의 가로 길이를 구해서 대입해줌
					binding.rowOne.post(() -> {
						// Runs after layout, when the row has a real width. The IntRef lets the
						// lambda store a value, because Java does not let a lambda assign to a
						// local variable.
						brandWidth.element = binding.rowOne.getWidth();
					});
					//브랜드가 두개 이상일 경우
				} else if (itemData.getBrands().size() > 1) {
					//브랜드 1, 2는 보여짐
					binding.rowOne.setVisibility(View.VISIBLE);
					// With two or more brands, rows one and two are always shown; row three
					// depends on the count.
					binding.rowTwo.setVisibility(View.VISIBLE);

					//브랜드 개수에 맞게 세번째 row 분기처리
					if (itemData.getBrands().size() == 3) {
						binding.rowThree.setVisibility(View.VISIBLE);
					} else {
						binding.rowThree.setVisibility(View.GONE);
					}

					// Fills the rows by index. For three brands, the third is first drawn in row
					// three and then possibly moved by the width check at index 2.
					for (int index = 0; index < itemData.getBrands().size(); index++) {
						FwGlide.loadImage(context,
								itemData.getBrands().get(index).getImageUrl(),
								brandImageList.get(index), FwGlide.ImageType.imageItemCenterCrop);
						brandNameList.get(index).setText(itemData.getBrands().get(index).getName());

						// 브랜드가 2개 뿐일 경우와 3개일 경우 다른 처리로 동작함
						// 3번째 index일때만 아래 로직이 실행
						if (index == 2) {
							// 각각의 row영역의 가로크기를 구함
							binding.rowOne.measure(0, 0);
							// measure(0, 0) passes UNSPECIFIED specs, so each row reports the
							// width its content wants rather than a width limited by its parent.
							brandWidth.element = binding.rowOne.getMeasuredWidth();
							binding.rowTwo.measure(0, 0);
							int measuredWidthTwo = binding.rowTwo.getMeasuredWidth();
							binding.rowThree.measure(0, 0);
							int measuredWidthThree = binding.rowThree.getMeasuredWidth();

							// 각각의 row의 길이를 합한 총 length
							int lengthSum = brandWidth.element + measuredWidthTwo + measuredWidthThree;

							// contentWidth is the screen width minus 40dp of side margins. On a
							// 1080px screen at density 3, that is 1080 - 120 = 960; rows measuring
							// 350 + 320 + 330 = 1000 exceed it, so the third brand moves to the
							// fourth row.
							if (contentWidth < lengthSum) {
								// 한 줄에 들어가지 않으면 세번째 브랜드를 row4에 표시
								this.binding.rowFour.setVisibility(View.VISIBLE);
								this.binding.rowThree.setVisibility(View.GONE);
								FwGlide.loadImage(context,
										itemData.getBrands().get(index).getImageUrl(),
										binding.iconFour, FwGlide.ImageType.imageItemCenterCrop);
								binding.tvBrandName4.setText(itemData.getBrands().get(index).getName());
								// The fourth row gets BrandThirdClickListener, which opens the
								// same third brand as row three's listener.
								binding.rowFour.setOnClickListener(new BrandThirdClickListener(itemData, ItemDetailAdapter.this));
							} else {
								// 한 줄에 들어가면 세번째 row에 표시
								binding.iconFour.setVisibility(View.GONE);
								// When all three fit on one line, row three stays visible and is
								// loaded again with the third brand.
								binding.rowThree.setVisibility(View.VISIBLE);
								FwGlide.loadImage(context,
										itemData.getBrands().get(index).getImageUrl(),
										brandImageList.get(index), FwGlide.ImageType.imageItemCenterCrop);
								brandNameList.get(index).setText(itemData.getBrands().get(index).getName());
							}
							// 브랜드 3개일 경우의 해당 동작 끝
						}
					}
				} else {
					binding.rowOne.setVisibility(View.GONE);
					binding.rowTwo.setVisibility(View.GONE);
					binding.rowThree.setVisibility(View.GONE);
					brandNameList.get(0).setText("");
				}

				// Listeners are attached even to hidden rows; each one checks the brand count
				// itself before indexing the list.
				binding.rowOne.setOnClickListener(new BrandFirstClickListener(itemData, ItemDetailAdapter.this));
				binding.rowTwo.setOnClickListener(new BrandSecondClickListener(itemData, ItemDetailAdapter.this));
				binding.rowThree.setOnClickListener(new BrandThirdCopyClickListener(itemData, ItemDetailAdapter.this));

			} else {
				//브랜드 없을 경우 브랜드 라인 숨김 처리
				binding.rowSix.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Binds one comment row, or the placeholder, and exposes partial updates that the adapter's
	 * update methods call on visible rows.
	 */
	public final class CommentViewHolder extends RecyclerView.ViewHolder {

		private final DetailCommentItemBinding binding;

		public CommentViewHolder(DetailCommentItemBinding bind) {
			super(bind.getRoot());
			this.binding = bind;

		}

		/**
		 * Cancels Glide loads for the avatar and the comment text view; onViewRecycled calls it.
		 */
		public final void clearImages(RequestManager requestManager) {
			requestManager.clear(this.binding.image3);
			requestManager.clear(this.binding.tvCommentText);
		}


		public final void bind(Comment item, List<Comment> items) {

			// Ids of -1 or below mark the placeholder row: its content layout is hidden and
			// rootLayout is shown instead.
			if (item.getId() <= -1L) {
				this.binding.contentLayout.setVisibility(View.GONE);
				this.binding.rootLayout.setVisibility(View.VISIBLE);

			} else {
				this.binding.contentLayout.setVisibility(View.VISIBLE);
				this.binding.rootLayout.setVisibility(View.GONE);
				// Layout params are rebuilt on every bind, because parent and child comments use
				// different indents.
				applyLayoutParams(item);
				// Only parent comments whose count is above 3 get the reply-count link; a count of
				// 3 or less hides it.
				if ("parent".equals(item.getCommentType()) && item.getCommentCount() > 3) {
					binding.replyCountText.setVisibility(View.VISIBLE);
					binding.replyCountText.setOnClickListener(new CommentDetailClickListener(ItemDetailAdapter.this, item));
				} else {
					binding.replyCountText.setVisibility(View.GONE);
				}

				binding.likeLayout.setOnClickListener(new CommentContentClickListener(ItemDetailAdapter.this, item));
				binding.ivMore.setOnClickListener(new CommentMoreButtonClickListener(ItemDetailAdapter.this, item));
				binding.tvReply.setOnClickListener(new CommentReplyClickListener(ItemDetailAdapter.this, item));
				binding.rivComment.setOnClickListener(new CommentImageClickHandler(ItemDetailAdapter.this, item));
				binding.image3.setOnClickListener(new CommentUserProfileClickListener(ItemDetailAdapter.this, item));

				boolean isImgEmpty = false;
				// A null or empty avatar URL gets the no-image drawable as background. Otherwise
				// the URL is loaded as a profile image.
				if (item.getUser().getImg() == null) {
					isImgEmpty = true;
				} else {
					isImgEmpty = item.getUser().getImg().length() == 0;
				}

				if (!isImgEmpty) {
					FwGlide.loadImage(context,
							item.getUser().getImg(),
							binding.image3, FwGlide.ImageType.profileImage);
				} else {
					binding.image3.setBackgroundResource(R.drawable.img_profile_noimage);
				}


				binding.nicknameText.setText(item.getUser().getName());

				// 등급별 코멘트 아이템 UX적용
				String grade = item.getUser().getGrade();
				// Grade badges and the profile border are handled by CommentViewBinder, which
				// receives the grade string as is, including null.
				CommentViewBinder.INSTANCE.bindGrade(context, grade,
						binding.tvSociety, binding.tvStep, binding.ivCertification, binding.rivProfileBorderStep);

				// 코멘트 내부 이미지 처리
				CommentViewBinder.INSTANCE.bindCommentContent(
						context,
						item,
						binding.tvCommentText,
						binding.ivMore,
						binding.imageWrapLayout,
						binding.rivComment,
						binding.ivInfo, binding.tvReply,
						binding.llCommentLike);

				// 에디터 좋아요 보기 처리
				CommentViewBinder.INSTANCE.bindEditorLike(context,
						item,
						binding.rivEditorLike, binding.rivEditorLikeNone, binding.rlEditorLike);

				// 코멘트 text 내 링크 처리
				SpanReplacer spanReplacer = SpanReplacer.instance;
				// Reads back the text currently in tvCommentText, so this has to stay after the
				// content binding above. It swaps the text's URLSpans for spans that call
				// CommentLinkClickListener.
				CharSequence text = binding.tvCommentText.getText();
				SpannedString spannedString = SpannedString.valueOf(text);
				Spannable spannable = spanReplacer.replaceSpans(spannedString, URLSpan.class, new UrlSpanConverter(), new CommentLinkClickListener(ItemDetailAdapter.this));
				binding.tvCommentText.setText(spannable);

				// 코멘트 작성 시간, 좋아요 수 처리
				binding.dateText.setText(Utils.getShortTimeAgo(context, item.getCreatedAt()));
				binding.likeCountText.setText(item.getLikeCountText());

				// 코멘트 좋아요 아이콘 설정
				if (UserSession.getInstance().hasCurrentUser()) {
					binding.likeIcon.setVisibility(View.GONE);
					binding.likeCheckBox.setVisibility(View.VISIBLE);
					binding.likeCheckBox.setChecked(item.isMyLike());
					binding.likeCheckBox.setOnClickListener(v -> {
						// Sends the check box state after the toggle to the comment-like callback.
						// The count text is not touched here; updateLikeCount, reached through
						// updateCommentById, changes it.
						commentLikeCheckListener.onCommentLikeCheck(item, binding.likeCheckBox.isChecked());
					});
				} else {
					binding.likeCheckBox.setVisibility(View.GONE);
					binding.likeIcon.setVisibility(View.VISIBLE);
					binding.likeIcon.setOnClickListener(v -> {
						LinkRouter.Companion.getInstance().startActivityOf(
								v.getContext(), new UINewSignInPopup());
					});
				}
			}
		}

		/**
		 * Builds fresh constraint params for four views, each anchored to the parent's top. Parent
		 * comments are indented 20dp (41dp for the certification icon) and child comments 60dp
		 * (81dp); any other type gets no left margin.
		 */
		private void applyLayoutParams(final Comment item) {
			View v = this.itemView;

			final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
					ConstraintLayout.LayoutParams.MATCH_PARENT,
					ConstraintLayout.LayoutParams.WRAP_CONTENT);

			final ConstraintLayout.LayoutParams layoutLikeParams = new ConstraintLayout.LayoutParams(
					ConstraintLayout.LayoutParams.WRAP_CONTENT,
					ConstraintLayout.LayoutParams.WRAP_CONTENT);

			final ConstraintLayout.LayoutParams layoutTimeParams = new ConstraintLayout.LayoutParams(
					ConstraintLayout.LayoutParams.WRAP_CONTENT,
					ConstraintLayout.LayoutParams.WRAP_CONTENT);

			final ConstraintLayout.LayoutParams attachmentLayoutParams = new ConstraintLayout.LayoutParams(
					ConstraintLayout.LayoutParams.MATCH_PARENT,
					Utils.dpToPx(v.getContext(), 10));

			layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
			layoutLikeParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
			layoutLikeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
			layoutTimeParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
			layoutTimeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

			// Places the attachment area 10dp below the view with id ll_comment_layout.
			attachmentLayoutParams.topToBottom = R.id.ll_comment_layout;

			if ("parent".equals(item.getCommentType())) {
				layoutParams.leftMargin = Utils.dpToPx(v.getContext(), 20);
				layoutLikeParams.leftMargin = Utils.dpToPx(v.getContext(), 41);
			} else if ("child".equals(item.getCommentType())) {
				layoutParams.leftMargin = Utils.dpToPx(v.getContext(), 60);
				layoutLikeParams.leftMargin = Utils.dpToPx(v.getContext(), 81);
			}

			layoutParams.rightMargin = 0;
			layoutParams.bottomMargin = 0;
			layoutParams.topMargin = Utils.dpToPx(v.getContext(), 10);
			layoutTimeParams.topMargin = Utils.dpToPx(v.getContext(), 5);
			layoutTimeParams.rightMargin = Utils.dpToPx(v.getContext(), 14);
			layoutLikeParams.topMargin = Utils.dpToPx(v.getContext(), 28);
			attachmentLayoutParams.topMargin = Utils.dpToPx(v.getContext(), 10);

			// Assigns the params built above: the like layout spans full width, the more icon sits
			// at the right and the certification icon at the left.
			binding.likeLayout.setLayoutParams(layoutParams);
			binding.ivMore.setLayoutParams(layoutTimeParams);
			binding.ivCertification.setLayoutParams(layoutLikeParams);
			binding.attachmentLayout.setLayoutParams(attachmentLayoutParams);
		}

		/**
		 * Applies the indent for the given comment and reports an insertion at position. The
		 * comment must already be at that index in the adapter's list, or the row count will not
		 * match.
		 */
		public final void bindInserted(final Comment item, int position) {
			this.applyLayoutParams(item);
			ItemDetailAdapter.this.notifyItemInserted(position);
		}

		/**
		 * Refreshes the info-related views through CommentViewBinder.bindInfo; the comment passed
		 * in is not forwarded to it.
		 */
		public final void updateInfo(Comment item) {
			CommentViewBinder.INSTANCE.bindInfo(context, binding.ivInfo, binding.tvCommentText, binding.tvReply, binding.llCommentLike, binding.rlEditorLike, binding.ivMore, binding.imageWrapLayout);
		}

		/**
		 * Switches a placeholder row to its content view. addComment calls this on the row that
		 * held the placeholder.
		 */
		public final void showContent() {
			this.binding.contentLayout.setVisibility(View.VISIBLE);
			this.binding.rootLayout.setVisibility(View.GONE);
		}

		/**
		 * Flips the comment's own like flag first and then writes its like count, so the count is
		 * read after the flip.
		 */
		public final void updateLikeCount(Comment item) {
			item.toggleMyLike();
			this.binding.likeCountText.setText(String.valueOf(item.getLikeCount()));
		}
	}

	public final class CommentHeaderViewHolder extends RecyclerView.ViewHolder {
		private final DetailCommentHeaderBinding binding;

		public CommentHeaderViewHolder(DetailCommentHeaderBinding bind) {
			super(bind.getRoot());
			this.binding = bind;
		}

		public final void bind(int pos) {
			View v = this.itemView;

			// The more button appears only in header mode. Its tap forwards headerPosition,
			// captured at bind time, with false as the long-click flag.
			if (hasHeader) {
				TextView moreButton = v.findViewById(R.id.more_button);
				moreButton.setVisibility(View.VISIBLE);
				moreButton.setOnClickListener(view -> {
					commentMoreClickListener.onCommentMoreClick(pos, false);
				});
			} else {
				TextView moreButton = v.findViewById(R.id.more_button);
				moreButton.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Has no members; COMPANION is its only instance.
	 */
	public static final class Companion {
		private Companion() {
		}
	}

	public interface OnImageClickListener {
		/**
		 * Receives the 0-based page index and the item's full image list.
		 */
		void onImageClick(int position, ArrayList<String> images);
	}

	public interface OnLikeCheckListener {
		/**
		 * Receives the floating bar's row position and the check box state after the tap.
		 */
		void onLikeCheck(final ItemData item, int position, boolean isChecked, final Context context);
	}

	public interface OnMoreButtonClickListener {
		void onMoreButtonClick(final Comment comment, boolean isLongClick);
	}

	public interface OnReplyClickListener {
		void onReply(final Comment comment);
	}

	public interface OnCommentLikeCheckListener {
		void onCommentLikeCheck(final Comment comment, boolean isChecked);
	}

	public interface OnCommentMoreClickListener {
		void onCommentMoreClick(int position, boolean isLongClick);
	}

	public interface OnSellRequestClickListener {
		void onSellRequest(ItemData item);
	}

	public interface OnUserProfileClickListener {
		/**
		 * Receives the numeric id of the user whose avatar or divider was tapped.
		 */
		void onUserProfileClick(int userId);
	}

	public interface OnCommentImageClickListener {
		void onCommentImageClick(final Comment comment);
	}

	public interface OnCommentDetailMoveListener {
		void onCommentDetailMove(final Comment comment);
	}


	@Override
	public void addComment(final Comment comment) {
		// contains relies on Comment's equals, so adding a comment that is already present does
		// nothing.
		if (!this.comments.contains(comment)) {
			// offset is the adapter position of the first comment: 4 fixed rows, plus 1 when the
			// header is shown.
			int offset = this.viewTypes.size() - 2 + (this.hasHeader ? 1 : 0);
			// A leading comment with id -1 is the placeholder. After it is removed, the row at
			// offset is switched to its content view right away, before notifyItemChanged rebinds
			// it.
			if (this.comments.size() > 0 && this.comments.get(0).getId() == -1L) {
				this.comments.remove(0);
				RecyclerView.ViewHolder placeholder = this.recyclerView == null ? null : this.recyclerView.findViewHolderForAdapterPosition(offset);
				if (placeholder instanceof CommentViewHolder) {
					((CommentViewHolder) placeholder).showContent();
				}
			}

			// The new comment is appended. With no comments before, it takes the row already
			// reserved for the placeholder, so the row count stays the same.
			this.comments.add(comment);
			// With the header shown and two comments already present, offset is 5, and after the
			// add the position is 5 + 3 - 1 = 7, which is reported as inserted.
			int position = offset + this.comments.size() - 1;
			if (this.comments.size() == 1) {
				this.notifyItemChanged(position);
			} else {
				this.notifyItemInserted(position);
			}

		}
	}

	@Override
	public void addComments(List<Comment> comments, boolean clear) {
		// New comments go in front of the existing ones, not after them.
		if (clear) {
			this.comments.clear();
		}

		// A leading id -1 comment is the placeholder added by bindHolder.
		if (this.comments.size() > 0 && this.comments.get(0).getId() == -1L) {
			this.comments.remove(0);
		}
		int offset = this.viewTypes.size() - 2 + (this.hasHeader ? 1 : 0);
		// With no comments one row is already reserved, so the first new comment takes that row.
		int reserved = this.comments.isEmpty() && comments.size() > 0 ? 1 : 0;
		// Inserted at index 0, so existing comments move down by the batch size.
		this.comments.addAll(0, comments);
		if (reserved == 1) {
			this.notifyItemChanged(offset);
		}
		// With no header, an empty list and 3 new comments, offset is 4 and reserved is 1: row 4
		// is changed and rows 5 and 6 are inserted. An empty batch gives reserved 0 and an
		// insertion of zero rows.
		this.notifyItemRangeInserted(offset + reserved, comments.size() - reserved);
	}

	@Override
	public int getItemCount() {
		// With the header shown and no comments, this gives 4 + 1 + 1 = 6 rows, the last one being
		// the placeholder.
		return this.viewTypes.size() - 2 + (this.hasHeader ? 1 : 0) + (this.comments.size() > 0 ? this.comments.size() : 1);
	}

	@Override
	public long getItemId(int position) {
		// Fixed rows get ids -1 to -4, and comment rows use the comment's own id. The header row
		// keeps Long.MIN_VALUE.
		int n = this.viewTypes.size() - 2;
		long result = Long.MIN_VALUE;
		if (position < n) {
			switch (position) {
				case 0:
					result = -1L;
					break;
				case 1:
					result = -2L;
					break;
				case 2:
					result = -3L;
					break;
				default:
					result = -4L;
					break;
			}

		} else {
			// With a header, position 5 gives idx 1, which passes the header test and is
			// decremented to 0; since 0 is not above 0, commentIndex stays 0, the first comment.
			// Position 6 gives 2, then 1, so index 1. Without a header, idx is used unchanged.
			int idx = Math.max(position - n, 0);
			// 헤더 자리는 Long.MIN_VALUE 유지
			if (!this.hasHeader || idx != 0) {
				int commentIndex = 0;
				if (!this.hasHeader || --idx > 0) {
					commentIndex = idx;
				}
				// With an empty list, the placeholder row also keeps Long.MIN_VALUE.
				if (this.comments.size() > 0) {
					result = this.comments.get(commentIndex).getId();
				}
			}
		}

		return result;
	}

	@Override
	public int getItemViewType(int position) {
		ItemDetailAdapter.ViewType result;
		switch (position) {
			case 0:
				result = ViewType.ITEM_INFO_VIEW;
				break;
			case 1:
				result = ViewType.IMAGE_VIEW;
				break;
			case 2:
				result = ViewType.DETAIL_CONTENT_VIEW;
				break;
			case 3:
				result = ViewType.FLOATING_VIEW;
				break;
			case 4:
				// Position 4 is the header only when hasHeader is true; otherwise the comment
				// section starts there.
				result = this.hasHeader ? ViewType.COMMENT_HEADER_VIEW : ViewType.COMMENT_VIEW;
				break;
			default:
				result = ViewType.COMMENT_VIEW;
		}

		// Returns the ordinal, which onCreateViewHolder uses as an index into viewTypes.
		return result.ordinal();
	}

	public final WeakReference<UIItemDetail> getUiItemDetail() {
		return this.uiItemDetail;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		// Kept so the update methods can look up visible holders; onDetachedFromRecyclerView
		// clears it.
		this.recyclerView = recyclerView;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		this.bindHolder(holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The adapter's shared context is refreshed each time a holder is created.
		this.context = parent.getContext();
		RecyclerView.ViewHolder holder;
		switch (this.viewTypes.get(viewType)) {
			case ITEM_INFO_VIEW:
				ListItemDetailInfoBinding itemInfoBinding = ListItemDetailInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				holder = new ItemInfoViewHolder(itemInfoBinding);
				break;
			case IMAGE_VIEW:
				DetailImageListItemBinding imgBinding = DetailImageListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				holder = new ImageViewHolder(imgBinding);
				break;
			case DETAIL_CONTENT_VIEW:
				ListItemDetailBinding cntBinding = ListItemDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				holder = new DetailContentViewHolder(cntBinding);
				break;
			case FLOATING_VIEW:
				ListItemDetailFloatingBarBinding fltBinding = ListItemDetailFloatingBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				holder = new FloatingViewHolder(fltBinding);
				break;
			case COMMENT_HEADER_VIEW:
				DetailCommentHeaderBinding headerBinding = DetailCommentHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				holder = new CommentHeaderViewHolder(headerBinding);
				break;
			// COMMENT_VIEW is the only value left and lands here.
			default:
				DetailCommentItemBinding commentBinding = DetailCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				holder = new CommentViewHolder(commentBinding);
		}
		return holder;
	}


	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = null;
	}

	@Override
	public void refresh() {
		// setItem and setHeader change state without notifying, so a refresh or refreshAt call
		// must follow them for rows to redraw.
		this.notifyDataSetChanged();
	}

	@Override
	public void refreshAt(int position) {
		this.notifyItemChanged(position);
	}

	@Override
	public void setHeader(boolean hasHeader, int position) {
		// Changes the row layout from position 4 onward without notifying; the caller has to
		// refresh afterwards.
		this.hasHeader = hasHeader;
		this.headerPosition = position;
	}

	@Override
	public void setItem(ItemData item) {
		this.item = item;
	}

	@Override
	public void updateItem(ItemData item) {
		if (this.recyclerView != null) {
			// Touches only the floating bar at position 3, and only if it is currently laid out.
			// The stored item is not replaced here.
			int position = ViewType.FLOATING_VIEW.ordinal();
			RecyclerView.ViewHolder v = this.recyclerView.findViewHolderForAdapterPosition(position);
			if (v instanceof FloatingViewHolder) {
				((FloatingViewHolder) v).updateRequestStyle(item);
			}
		}
	}

	@Override
	public void updateCommentAt(final Comment comment, int position) {
		// Looks the holder up by layout position, which can differ from the adapter position while
		// changes are still pending.
		RecyclerView.ViewHolder v = this.recyclerView == null ? null : this.recyclerView.findViewHolderForLayoutPosition(position);
		if (v instanceof CommentViewHolder) {
			((CommentViewHolder) v).updateInfo(comment);
		}

	}

	@Override
	public void updateCommentById(long id, final Comment item) {
		if (this.recyclerView != null) {
			// Relies on stable ids: comment rows report the comment id from getItemId, so a
			// visible row can be found by that id.
			RecyclerView.ViewHolder v = this.recyclerView.findViewHolderForItemId(id);
			if (v instanceof CommentViewHolder) {
				((CommentViewHolder) v).updateLikeCount(item);
			}

		}
	}


	public final void setUiItemDetail(WeakReference<UIItemDetail> uiItemDetail) {
		this.uiItemDetail = uiItemDetail;
	}


	public final void setImageClickListener(OnImageClickListener imageClick) {
		this.imageClickListener = imageClick;
	}

	public final void setLikeCheckListener(OnLikeCheckListener listener) {
		this.likeCheckListener = listener;
	}

	public final void setMoreButtonClickListener(OnMoreButtonClickListener listener) {
		this.moreButtonClickListener = listener;
	}

	public final void setReplyClickListener(OnReplyClickListener listener) {
		this.replyClickListener = listener;
	}

	public final void setCommentLikeCheckListener(OnCommentLikeCheckListener listener) {
		this.commentLikeCheckListener = listener;
	}

	public final void setCommentMoreClickListener(OnCommentMoreClickListener listener) {
		this.commentMoreClickListener = listener;
	}

	public final void setSellRequestClickListener(OnSellRequestClickListener listener) {
		this.sellRequestClickListener = listener;
	}

	public final void setUserProfileClickListener(OnUserProfileClickListener listener) {
		this.userProfileClickListener = listener;
	}

	public final void setCommentImageClickListener(OnCommentImageClickListener listener) {
		this.commentImageClickListener = listener;
	}

	public final void setCommentDetailMoveListener(OnCommentDetailMoveListener listener) {
		this.commentDetailMoveListener = listener;
	}


}
