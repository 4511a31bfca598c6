/*
 * Binds an item row: six setters store strings, a step count and a click listener, and each one
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings then copies and clears
 * the flags and updates only the views whose inputs changed, hiding the company and phone texts
 * when they are null or empty. The constructor maps eleven view slots, retags some views and calls
 * invalidateAll, so the first pass sets every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

import com.fw.ssoldot.R;

public class AlarmItemBinding extends ItemInfoBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views found by id go into slots 6 to 10 of the eleven-slot array that mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_layout, 6);
        sViewsWithIds.put(R.id.background_layout, 7);
        sViewsWithIds.put(R.id.background_image, 8);
        sViewsWithIds.put(R.id.ll_status, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
    }
    /**
     * Bits by setter: 0x2 company, 0x4 phone, 0x8 step, 0x10 click listener, 0x20 title, 0x40
     * name; 0x80 is a full invalidation. The -1 start value is replaced by 0x80 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView5;

    public AlarmItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AlarmItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Views given null lose the tag mapBindings used to find them, while the root, mboundView5
        // and titleText keep a fixed string tag.
        this.mboundView0.setTag("item");
        this.mboundView1 = (TextView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag("comment");
        this.titleText.setTag("alarm");
        this.detailText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        // Sets only the 0x80 bit, which every mask in executeBindings includes, so the first pass
        // writes all views.
        invalidateAll();
    }

    @Override
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // The lock matches the one in executeBindings, so a bit set here is never lost between
        // that method's read and its reset.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this property id, then marks a pending rebind instead of updating
        // views right away.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setName(String Name) {
        this.mLabel = Name;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setPhone(String Phone) {
        this.mSociety = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setCompany(String Company) {
        this.mPhone = Company;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mName = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setStep(int Step) {
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter call during this pass marks work
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String company = mPhone;
        String phone = mSociety;
        int step = mStep;
        View.OnClickListener onClickListener = mOnClickListener;
        String title = mName;
        String name = mLabel;

        boolean companyEmpty = false;
        int companyGone = 0;
        boolean phoneEmpty = false;
        int phoneGone = 0;
        // Runs when the company changes (0x2) or on a full invalidation (0x80).
        if ((dirtyFlags & 0x82L) != 0) {
                // read company.length() == 0
                companyEmpty = (company != null ? company.length() : 0) == 0;
            if((dirtyFlags & 0x82L) != 0) {
                if(companyEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read company.length() == 0 ? View.GONE : View.VISIBLE
                companyGone = (companyEmpty) ? View.GONE : View.VISIBLE;
        }
        // Same rule for phone under mask 0x84: a null or empty phone hides mboundView1.
        if ((dirtyFlags & 0x84L) != 0) {
                // read phone.length() == 0
                phoneEmpty = (phone != null ? phone.length() : 0) == 0;
            if((dirtyFlags & 0x84L) != 0) {
                if(phoneEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read phone.length() == 0 ? View.GONE : View.VISIBLE
                phoneGone = (phoneEmpty) ? View.GONE : View.VISIBLE;
        }

        // Mask 0x90 means the listener changed or a full invalidation; the same listener goes to
        // the root, mboundView5 and titleText.
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
            this.mboundView5.setOnClickListener(onClickListener);
            this.titleText.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView1.setVisibility(phoneGone);
            // Visibility and text are set together, so a null phone both hides mboundView1 and
            // passes null text to BindingAdapters.setText.
            BindingAdapters.setText(this.mboundView1, phone);
        }
        // Mask 0xc0: the name goes to mboundView5 on its own change (0x40) or a full invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.setText(this.mboundView5, name);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.detailText.setVisibility(companyGone);
            BindingAdapters.setText(this.detailText, company);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The step value is used as the line count of extraText and is written again on 0x8 or
            // 0x80.
            this.extraText.setLines(step);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // extraText gets the title on 0x20 or 0x80, separately from its line count above.
            BindingAdapters.setText(this.extraText, title);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, including the constructor's 0x80 until the
        // first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
