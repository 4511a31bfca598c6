/*
 * Carries the values of one item for writing: title, contents, images, brands, fixed and auction
 * prices, previous prices, an open flag and two item types. Instances come from the 21-argument
 * constructor, from the mask constructor that swaps chosen arguments for defaults, or from copy
 * and copyDefault, and every path ends in the 21-argument constructor and its null checks.
 * Kotlin's Intrinsics helpers do those checks and the null-tolerant comparisons in equals. equals,
 * hashCode and toString each walk the same 21 fields in declaration order, so a new field must be
 * added to all of them and to both mask tables, using the next free bit.
 */
package app.model2;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for an item being written: equals and hashCode cover all 21 fields, and copy builds
 * a new instance instead of changing this one.
 */
public final class ItemWrite {
   /**
    * Exposed as id in the constructors and in toString; set to -1 when its default is chosen.
    */
   private int itemId;
   /**
    * Defaults to true, while isPrevPriceNull defaults to false; both are only stored and compared
    * here.
    */
   private boolean isPriceNull;
   private boolean isPrevPriceNull;
   private String title;
   /**
    * The only list allowed to be null, and its default is null rather than an empty list.
    */
   private ArrayList<ImageFile> imageFileList;
   private ArrayList<String> imageList;
   /**
    * Stored next to brandList; no code here keeps the two lists in step.
    */
   private ArrayList<Integer> brandIdList;
   private ArrayList<Brand> brandList;
   /**
    * Prices are strings that may be null, except prevSellPrice, which is a nullable Long, and
    * prevTotalPrice, which must be non-null.
    */
   private String price;
   private String sellPrice;
   private String auctionStartPrice;
   private String auctionBuyNowPrice;
   private String auctionPeriod;
   private Long prevSellPrice;
   /**
    * Defaults to an empty string, not null, unlike the other previous prices.
    */
   private String prevTotalPrice;
   private String prevPrice;
   private String contents;
   /**
    * Defaults to true, while isOpenBid defaults to false.
    */
   private boolean isOpen;
   /**
    * Both item types are required non-null and default to empty strings.
    */
   private String originalItemType;
   private String changeItemType;
   private boolean isOpenBid;

   /**
    * 2097151 is 0x1FFFFF, the low 21 bits all set, one for each of the 21 fields. The result has
    * id -1, isPriceNull true, isOpen true, empty lists for images and brands, empty strings for
    * the required text fields, and null for the optional prices.
    */
   public ItemWrite() {
      // every default bit is set, so all values come from the defaults
      this(0, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, 2097151, null);
   }

   /**
    * title, the three non-null lists, prevTotalPrice, contents and both item types must not be
    * null, or the checks throw. imageFileList and the price fields other than prevTotalPrice may
    * be null.
    */
   public ItemWrite(int id, boolean isPriceNull, boolean isPrevPriceNull, String title, ArrayList<ImageFile> imageFileList, ArrayList<String> imageList, ArrayList<Integer> brandIdList, ArrayList<Brand> brandList, String price, String sellPrice, String auctionStartPrice, String auctionBuyNowPrice, String auctionPeriod, Long prevSellPrice, String prevTotalPrice, String prevPrice, String contents, boolean isOpen, String originalItemType, String changeItemType, boolean isOpenBid) {
      super();
      // All checks run before any field is assigned, so a null argument throws with the parameter
      // name in its message and the caller never gets a half-filled object.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(imageList, "imageList");
      Intrinsics.checkNotNullParameter(brandIdList, "brandIdList");
      Intrinsics.checkNotNullParameter(brandList, "brandList");
      Intrinsics.checkNotNullParameter(prevTotalPrice, "prevTotalPrice");
      Intrinsics.checkNotNullParameter(contents, "contents");
      Intrinsics.checkNotNullParameter(originalItemType, "originalItemType");
      Intrinsics.checkNotNullParameter(changeItemType, "changeItemType");
      // Lists are stored by reference, not copied, so later changes to the caller's lists show up
      // in this object.
      this.itemId = id;
      this.isPriceNull = isPriceNull;
      this.isPrevPriceNull = isPrevPriceNull;
      this.title = title;
      this.imageFileList = imageFileList;
      this.imageList = imageList;
      this.brandIdList = brandIdList;
      this.brandList = brandList;
      this.price = price;
      this.sellPrice = sellPrice;
      this.auctionStartPrice = auctionStartPrice;
      this.auctionBuyNowPrice = auctionBuyNowPrice;
      this.auctionPeriod = auctionPeriod;
      this.prevSellPrice = prevSellPrice;
      this.prevTotalPrice = prevTotalPrice;
      this.prevPrice = prevPrice;
      this.contents = contents;
      this.isOpen = isOpen;
      this.originalItemType = originalItemType;
      this.changeItemType = changeItemType;
      this.isOpenBid = isOpenBid;
   }

   /**
    * marker is never read; it only gives this constructor its own signature, and the no-arg
    * constructor passes null. Every defaulted list is a new ArrayList, so two objects built with
    * defaults never share a list.
    */
   public ItemWrite(int id, boolean isPriceNull, boolean isPrevPriceNull, String title, ArrayList imageFileList, ArrayList imageList, ArrayList brandIdList, ArrayList brandList, String price, String sellPrice, String auctionStartPrice, String auctionBuyNowPrice, String auctionPeriod, Long prevSellPrice, String prevTotalPrice, String prevPrice, String contents, boolean isOpen, String originalItemType, String changeItemType, boolean isOpenBid, int mask, DefaultConstructorMarker marker) {
      // Each bit of mask stands for one parameter in declaration order, bit 0 (1) for id up to bit
      // 20 (0x100000) for isOpenBid; a set bit swaps the argument for its default. For example,
      // mask 0x9 gives id -1 and an empty title while every other argument is kept.
      this((mask & 1) != 0 ? -1 : id, (mask & 2) != 0 ? true : isPriceNull, (mask & 4) != 0 ? false : isPrevPriceNull, (mask & 8) != 0 ? "" : title,
            (mask & 0x10) != 0 ? null : imageFileList, (mask & 0x20) != 0 ? new ArrayList() : imageList,
            (mask & 0x40) != 0 ? new ArrayList() : brandIdList, (mask & 0x80) != 0 ? new ArrayList() : brandList,
            (mask & 0x100) != 0 ? null : price, (mask & 0x200) != 0 ? null : sellPrice, (mask & 0x400) != 0 ? null : auctionStartPrice,
            (mask & 0x800) != 0 ? null : auctionBuyNowPrice, (mask & 0x1000) != 0 ? null : auctionPeriod, (mask & 0x2000) != 0 ? null : prevSellPrice,
            (mask & 0x4000) != 0 ? "" : prevTotalPrice, (mask & 0x8000) != 0 ? null : prevPrice, (mask & 0x10000) != 0 ? "" : contents,
            (mask & 0x20000) != 0 ? true : isOpen, (mask & 0x40000) != 0 ? "" : originalItemType, (mask & 0x80000) != 0 ? "" : changeItemType,
            (mask & 0x100000) != 0 ? false : isOpenBid);
   }

   /**
    * Unlike the mask constructor, a set bit here keeps the field of original, and a clear bit
    * takes the passed argument. With mask 0x1FFFFE only id changes and every other value comes
    * from original. The marker argument is never read.
    */
   public static ItemWrite copyDefault(ItemWrite original, int id, boolean isPriceNull, boolean isPrevPriceNull, String title, ArrayList imageFileList, ArrayList imageList, ArrayList brandIdList, ArrayList brandList, String price, String sellPrice, String auctionStartPrice, String auctionBuyNowPrice, String auctionPeriod, Long prevSellPrice, String prevTotalPrice, String prevPrice, String contents, boolean isOpen, String originalItemType, String changeItemType, boolean isOpenBid, int mask, Object marker) {
      // Lists are passed on by reference, so the copy shares its ArrayList instances with
      // original. Adding to the copy's imageList also changes original's.
      return original.copy((mask & 1) != 0 ? original.itemId : id, (mask & 2) != 0 ? original.isPriceNull : isPriceNull, (mask & 4) != 0 ? original.isPrevPriceNull : isPrevPriceNull,
            (mask & 8) != 0 ? original.title : title, (mask & 0x10) != 0 ? original.imageFileList : imageFileList, (mask & 0x20) != 0 ? original.imageList : imageList,
            (mask & 0x40) != 0 ? original.brandIdList : brandIdList, (mask & 0x80) != 0 ? original.brandList : brandList, (mask & 0x100) != 0 ? original.price : price,
            (mask & 0x200) != 0 ? original.sellPrice : sellPrice, (mask & 0x400) != 0 ? original.auctionStartPrice : auctionStartPrice, (mask & 0x800) != 0 ? original.auctionBuyNowPrice : auctionBuyNowPrice,
            (mask & 0x1000) != 0 ? original.auctionPeriod : auctionPeriod, (mask & 0x2000) != 0 ? original.prevSellPrice : prevSellPrice, (mask & 0x4000) != 0 ? original.prevTotalPrice : prevTotalPrice,
            (mask & 0x8000) != 0 ? original.prevPrice : prevPrice, (mask & 0x10000) != 0 ? original.contents : contents, (mask & 0x20000) != 0 ? original.isOpen : isOpen,
            (mask & 0x40000) != 0 ? original.originalItemType : originalItemType, (mask & 0x80000) != 0 ? original.changeItemType : changeItemType, (mask & 0x100000) != 0 ? original.isOpenBid : isOpenBid);
   }

   /**
    * Enforces the same non-null rules as the main constructor, so a copy can never hold a null
    * where the constructor would reject one.
    */
   public final ItemWrite copy(int id, boolean isPriceNull, boolean isPrevPriceNull, String title, ArrayList<ImageFile> imageFileList, ArrayList<String> imageList, ArrayList<Integer> brandIdList, ArrayList<Brand> brandList, String price, String sellPrice, String auctionStartPrice, String auctionBuyNowPrice, String auctionPeriod, Long prevSellPrice, String prevTotalPrice, String prevPrice, String contents, boolean isOpen, String originalItemType, String changeItemType, boolean isOpenBid) {
      // The same checks as the constructor, run here so a null fails before the constructor is
      // entered; the constructor then repeats them.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(imageList, "imageList");
      Intrinsics.checkNotNullParameter(brandIdList, "brandIdList");
      Intrinsics.checkNotNullParameter(brandList, "brandList");
      Intrinsics.checkNotNullParameter(prevTotalPrice, "prevTotalPrice");
      Intrinsics.checkNotNullParameter(contents, "contents");
      Intrinsics.checkNotNullParameter(originalItemType, "originalItemType");
      Intrinsics.checkNotNullParameter(changeItemType, "changeItemType");
      // No field of this object is read; every value comes from the arguments, so keeping a value
      // means passing it back in, which copyDefault does through its mask.
      return new ItemWrite(id, isPriceNull, isPrevPriceNull, title, imageFileList, imageList, brandIdList, brandList, price, sellPrice, auctionStartPrice, auctionBuyNowPrice, auctionPeriod, prevSellPrice, prevTotalPrice, prevPrice, contents, isOpen, originalItemType, changeItemType, isOpenBid);
   }

   /**
    * Like the other price getters except getPrevTotalPrice, this may return null.
    */
   public final String getAuctionBuyNowPrice() {
      return this.auctionBuyNowPrice;
   }

   public final String getAuctionPeriod() {
      return this.auctionPeriod;
   }

   public final String getAuctionStartPrice() {
      return this.auctionStartPrice;
   }

   /**
    * Returns the stored list itself, so changes made through it change this object's equals and
    * hashCode results.
    */
   public final ArrayList<Integer> getBrandIdList() {
      return this.brandIdList;
   }

   public final ArrayList<Brand> getBrandList() {
      return this.brandList;
   }

   /**
    * Never null, because every constructor path checks it.
    */
   public final String getChangeItemType() {
      return this.changeItemType;
   }

   /**
    * Never null; an empty string when defaulted.
    */
   public final String getContents() {
      return this.contents;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemWrite)) {
         return false;
      } else {
         // Fields are compared in declaration order and the first difference returns false.
         // Nullable fields go through areEqual so two nulls count as equal.
         ItemWrite that = (ItemWrite)other;
         // Primitive fields compare with != and reference fields with areEqual, which calls equals
         // only when the first value is not null.
         if (this.itemId != that.itemId) {
            return false;
         } else if (this.isPriceNull != that.isPriceNull) {
            return false;
         } else if (this.isPrevPriceNull != that.isPrevPriceNull) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageFileList, that.imageFileList)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageList, that.imageList)) {
            return false;
         } else if (!Intrinsics.areEqual(this.brandIdList, that.brandIdList)) {
            return false;
         } else if (!Intrinsics.areEqual(this.brandList, that.brandList)) {
            return false;
         } else if (!Intrinsics.areEqual(this.price, that.price)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sellPrice, that.sellPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.auctionStartPrice, that.auctionStartPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.auctionBuyNowPrice, that.auctionBuyNowPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.auctionPeriod, that.auctionPeriod)) {
            return false;
         } else if (!Intrinsics.areEqual(this.prevSellPrice, that.prevSellPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.prevTotalPrice, that.prevTotalPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.prevPrice, that.prevPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contents, that.contents)) {
            return false;
         } else if (this.isOpen != that.isOpen) {
            return false;
         } else if (!Intrinsics.areEqual(this.originalItemType, that.originalItemType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.changeItemType, that.changeItemType)) {
            return false;
         } else {
            // Reaching here means the other 20 fields all matched.
            return this.isOpenBid == that.isOpenBid;
         }
      }
   }

   /**
    * Can return null, unlike the other three list getters.
    */
   public final ArrayList<ImageFile> getImageFileList() {
      return this.imageFileList;
   }

   public final ArrayList<String> getImageList() {
      return this.imageList;
   }

   public final String getOriginalItemType() {
      return this.originalItemType;
   }

   /**
    * May return null; prevPrice defaults to null while prevTotalPrice defaults to an empty string.
    */
   public final String getPrevPrice() {
      return this.prevPrice;
   }

   /**
    * Never null; an empty string when defaulted.
    */
   public final String getPrevTotalPrice() {
      return this.prevTotalPrice;
   }

   public final String getPrice() {
      return this.price;
   }

   public final String getSellPrice() {
      return this.sellPrice;
   }

   public final String getTitle() {
      return this.title;
   }

   /**
    * True for an object made with the no-arg constructor.
    */
   public final boolean isOpen() {
      return this.isOpen;
   }

   public final boolean isOpenBid() {
      return this.isOpenBid;
   }

   public final boolean isPrevPriceNull() {
      return this.isPrevPriceNull;
   }

   public final boolean isPriceNull() {
      return this.isPriceNull;
   }

   /**
    * Returns -1 for an object made with the no-arg constructor.
    */
   public final int getItemId() {
      return this.itemId;
   }

   @Override
   public int hashCode() {
      // Mixes fields in the same order that equals compares them, multiplying by 31 between each.
      // Nullable fields add 0 when null; non-null fields are hashed directly, since the
      // constructor rejects null for them.
      int result = Integer.hashCode(this.itemId) * 31;
      // Example: itemId 0 gives 0 on the line above, then isPriceNull true makes (0 + 1) * 31 =
      // 31.
      result = (result + (this.isPriceNull ? 1 : 0)) * 31;
      // Continuing with isPrevPriceNull false and an empty title: (31 + 0) * 31 = 961, plus 0 for
      // the empty string's hash, times 31 gives 29791.
      result = ((result + (this.isPrevPriceNull ? 1 : 0)) * 31 + this.title.hashCode()) * 31;
      // The lists hash by content, so changing a list after the object is put in a hash set or map
      // changes its hash.
      result = ((((result + (this.imageFileList == null ? 0 : this.imageFileList.hashCode())) * 31 + this.imageList.hashCode()) * 31 + this.brandIdList.hashCode()) * 31 + this.brandList.hashCode()) * 31;
      // Sums overflow and wrap in int arithmetic, which is harmless for a hash code.
      result = (result + (this.price == null ? 0 : this.price.hashCode())) * 31;
      result = (result + (this.sellPrice == null ? 0 : this.sellPrice.hashCode())) * 31;
      result = (result + (this.auctionStartPrice == null ? 0 : this.auctionStartPrice.hashCode())) * 31;
      result = (result + (this.auctionBuyNowPrice == null ? 0 : this.auctionBuyNowPrice.hashCode())) * 31;
      result = (result + (this.auctionPeriod == null ? 0 : this.auctionPeriod.hashCode())) * 31;
      // prevSellPrice uses Long.hashCode, which folds its high and low 32 bits together.
      result = ((result + (this.prevSellPrice == null ? 0 : this.prevSellPrice.hashCode())) * 31 + this.prevTotalPrice.hashCode()) * 31;
      result = ((result + (this.prevPrice == null ? 0 : this.prevPrice.hashCode())) * 31 + this.contents.hashCode()) * 31;
      result = (((result + (this.isOpen ? 1 : 0)) * 31 + this.originalItemType.hashCode()) * 31 + this.changeItemType.hashCode()) * 31;
      // The last boolean is added without a final multiply; every field mixed in is also compared
      // by equals, so equal objects always hash alike.
      return result + (this.isOpenBid ? 1 : 0);
   }

   @Override
   public String toString() {
      // Labels itemId as id and prints lists through their own toString, so null fields print as
      // null and long lists give long lines.
      return "ItemWrite(id=" + this.itemId + ", isPriceNull=" + this.isPriceNull + ", isPrevPriceNull=" + this.isPrevPriceNull + ", title=" + this.title + ", imageFileList=" + this.imageFileList + ", imageList=" + this.imageList + ", brandIdList=" + this.brandIdList + ", brandList=" + this.brandList + ", price=" + this.price + ", sellPrice=" + this.sellPrice + ", auctionStartPrice=" + this.auctionStartPrice + ", auctionBuyNowPrice=" + this.auctionBuyNowPrice + ", auctionPeriod=" + this.auctionPeriod + ", prevSellPrice=" + this.prevSellPrice + ", prevTotalPrice=" + this.prevTotalPrice + ", prevPrice=" + this.prevPrice + ", contents=" + this.contents + ", isOpen=" + this.isOpen + ", originalItemType=" + this.originalItemType + ", changeItemType=" + this.changeItemType + ", isOpenBid=" + this.isOpenBid + ")";
   }
}
