/*
 * Holds a post being written: id, title, content, image files, image URLs, brand ids, brands and a
 * menu id. It has no JSON binding; values come in through the constructors, copy, copyWithDefaults
 * and the update methods. equals and hashCode cover all eight fields, so the hash of an instance
 * kept in a set or map changes once any update method runs.
 */
package app.model2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class WriteData implements Serializable {

	private int id;
	private String title;
	private String content;
	private ArrayList<ImageFile> imageFileList;
	private ArrayList<String> imageList;
	private ArrayList<Integer> brandIdList;
	private ArrayList<Brand> brandList;
	private int brandTalkMenuId;


	public WriteData() {
		// Defaults: id -1, empty title and content, a null imageFileList, new empty lists for the
		// other three lists, and menu id 0.
		this(-1, "", "", null, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 0);
	}

	public WriteData(int id, String title, String content, ArrayList<ImageFile> imageFileList, ArrayList<String> imageList, ArrayList<Integer> brandIdList, ArrayList<Brand> brandList, int brandTalkMenuId) {
		super();
		this.id = id;
		this.title = title;
		this.content = content;
		this.imageFileList = imageFileList;
		this.imageList = imageList;
		this.brandIdList = brandIdList;
		this.brandList = brandList;
		this.brandTalkMenuId = brandTalkMenuId;
	}


	public final ArrayList<Integer> getBrandIdList() {
		return this.brandIdList;
	}

	public final int getBrandTalkMenuId() {
		return this.brandTalkMenuId;
	}

	public final String getContent() {
		return this.content;
	}

	public final int getId() {
		return this.id;
	}

	public final ArrayList<ImageFile> imageFileList() {
		return this.imageFileList;
	}

	public final ArrayList<String> getImageList() {
		return this.imageList;
	}

	public final String getTitle() {
		return this.title;
	}

	/**
	 * Builds a new object that shares the given list references; nothing is read from this
	 * instance.
	 */
	public final WriteData copy(int id, String title, String content, ArrayList<ImageFile> imageFileList, ArrayList<String> imageList, ArrayList<Integer> brandIdList, ArrayList<Brand> brandList, int brandTalkMenuId) {
		return new WriteData(id, title, content, imageFileList, imageList, brandIdList, brandList, brandTalkMenuId);
	}

	// Each set bit in flag keeps the corresponding value of data instead of the given argument
	public static WriteData copyWithDefaults(WriteData data, int id, String title, String content, ArrayList imageFileList, ArrayList imageList, ArrayList brandIdList, ArrayList brandList, int brandTalkMenuId, int flag, Object marker) {
		// Bits map to fields as 1 id, 2 title, 4 content, 8 imageFileList, 16 imageList, 32
		// brandIdList, 64 brandList, 128 brandTalkMenuId. For example, flag 6 keeps data's title
		// and content and takes the other six values from the arguments, and flag 255 gives a copy
		// equal to data.
		if ((flag & 1) != 0) id = data.id;
		if ((flag & 2) != 0) title = data.title;
		if ((flag & 4) != 0) content = data.content;
		if ((flag & 8) != 0) imageFileList = data.imageFileList;
		if ((flag & 16) != 0) imageList = data.imageList;
		if ((flag & 32) != 0) brandIdList = data.brandIdList;
		if ((flag & 64) != 0) brandList = data.brandList;
		if ((flag & 128) != 0) brandTalkMenuId = data.brandTalkMenuId;

		return data.copy(id, title, content, imageFileList, imageList, brandIdList, brandList, brandTalkMenuId);
	}

	@Override
	public String toString() {
		return "CommunityWriteData(id=" + this.id + ", title=" + this.title + ", content=" + this.content + ", imageFileList=" + this.imageFileList + ", imageList=" + this.imageList + ", brandIdList=" + this.brandIdList + ", brandList=" + this.brandList + ", brandTalkMenuId=" + this.brandTalkMenuId + ")";
	}

	@Override
	public int hashCode() {
		// Starts from the id hash times 31, then for each later field adds its hash and multiplies
		// by 31; null imageFileList, imageList or brandIdList count as 0. With id 0 the result is
		// 0 before the title hash is added.
		int hash = Integer.hashCode(this.id);
		int result = hash * 31;
		hash = this.title.hashCode();
		result = (result + hash) * 31;
		hash = this.content.hashCode();
		result = (result + hash) * 31;
		ArrayList<?> list = this.imageFileList;
		if (list != null) {
			hash = list.hashCode();
		} else {
			hash = 0;
		}

		result = (result + hash) * 31;
		list = this.imageList;
		if (list != null) {
			hash = list.hashCode();
		} else {
			hash = 0;
		}

		result = (result + hash) * 31;
		list = this.brandIdList;
		if (list != null) {
			hash = list.hashCode();
		} else {
			hash = 0;
		}

		// brandList is added after the last multiply, and then one more multiply by 31 takes the
		// menu id hash.
		result = (result + hash) * 31 + this.brandList.hashCode();
		result = result * 31 + Integer.hashCode(this.brandTalkMenuId);
		return result;
	}

	@Override
	public boolean equals(Object other) {
		// The same instance is equal at once; otherwise the other object must be a WriteData that
		// matches every field, and Objects.equals treats two null fields as equal.
		if (this != other) {
			if (other instanceof WriteData) {
				WriteData data = (WriteData) other;
				if (this.id == data.id && Objects.equals(this.title, data.title) && Objects.equals(this.content, data.content) && Objects.equals(this.imageFileList, data.imageFileList) && Objects.equals(this.imageList, data.imageList) && Objects.equals(this.brandIdList, data.brandIdList) && Objects.equals(this.brandList, data.brandList) && this.brandTalkMenuId == data.brandTalkMenuId) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public final void updateBrandIdList(ArrayList<Integer> brandIdList) {
		// The update methods replace field references in place, which also changes later equals
		// and hashCode results; imageList and brandList have no update method.
		this.brandIdList = brandIdList;
	}

	public final void updateBrandTalkMenuId(int brandTalkMenuId) {
		this.brandTalkMenuId = brandTalkMenuId;
	}

	public final void updateContent(String content) {
		this.content = content;
	}

	public final void updateId(int id) {
		this.id = id;
	}

	public final void updateImageFileList(ArrayList<ImageFile> imageFileList) {
		this.imageFileList = imageFileList;
	}

	public final void updateTitle(String title) {
		this.title = title;
	}
}
