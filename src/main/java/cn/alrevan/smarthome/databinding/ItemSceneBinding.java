package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.smartlib.bean.home.SceneData;
import cn.alrevan.smarthome.view.kit.button.TglBtn;

/**
 * Binds a scene row to a SenceListBean: the scene name is written to both the name and the
 * description label, and the owner flag sets the switch. setScene stores the bean and sets bit
 * 0x1, and invalidateAll sets 0x2; executeBindings recomputes all three views whenever either bit
 * is set. The icon and share-count views are looked up by id and left for callers to fill.
 */
public class ItemSceneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final ImageView sceneIcon;
    public final LinearLayout rootLayout;
    private final TglBtn sceneSwitch;
    public final TextView sceneName;
    public final TextView shareCount;
    public final TextView sceneDesc;
    private SceneData.SenceListBean scene;
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_icon, 4);
        viewsWithIds.put(R.id.tv_sharecount, 5);
    }

    public ItemSceneBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots: the bean is not observed, so changes inside it show only after
        // setScene or invalidateAll.
        super(bindingComponent, root, 0);
        // Six entries: root 0, name 1, description 2, switch 3, icon 4, share count 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.sceneIcon = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sceneSwitch = (TglBtn) bindings[3];
        this.sceneSwitch.setTag(null);
        this.sceneName = (TextView) bindings[1];
        this.sceneName.setTag(null);
        this.shareCount = (TextView) bindings[5];
        this.sceneDesc = (TextView) bindings[2];
        this.sceneDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 matches the 0x3 masks, so a full pass runs even when no scene has been set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public void setScene(SceneData.SenceListBean Scene) {
        this.scene = Scene;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 13 for the scene property.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy-and-clear under the lock, so a setScene during the pass schedules another one.
            this.dirtyFlags = 0;
        }
        java.lang.String SceneName = null;
        boolean SceneIsOwner = false;
        boolean sceneSwitchCheckedTrueUntrue = false;
        SceneData.SenceListBean Scene = this.scene;


        if ((dirtyFlags & 0x3L) != 0) {


                // A null scene leaves the name null and owner false, so both labels are cleared
                // and the switch is unchecked.
                if (Scene != null) {
                        // read Scene.name
                        SceneName = Scene.getName();
                        // read Scene.isOwner
                        SceneIsOwner = Scene.isIsOwner();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(SceneIsOwner) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read Scene.isOwner ? true : false
                sceneSwitchCheckedTrueUntrue = ((SceneIsOwner) ? (true) : (false));

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: isIsOwner true checks the switch; false or no scene unchecks it.
            this.sceneSwitch.setChecked(sceneSwitchCheckedTrueUntrue);
            TextViewBindingAdapter.setText(this.sceneName, SceneName);
            TextViewBindingAdapter.setText(this.sceneDesc, SceneName);
        }
    }

    public static ItemSceneBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched root tag throws a RuntimeException that reports the tag it found.
        if (!"layout/item_scene_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSceneBinding(bindingComponent, view);
    }


}
