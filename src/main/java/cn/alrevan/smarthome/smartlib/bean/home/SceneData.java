/*
 * Wraps a list of scene entries in a BaseDataBean subclass whose only added field is that list.
 * Each entry is a nested SenceListBean that takes its Id and Message from Entity and adds a name,
 * owner, share count and ownership flag.
 */
package cn.alrevan.smarthome.smartlib.bean.home;

import cn.alrevan.smarthome.smartlib.bean.base.Entity;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseDataBean;

import java.util.List;

public class SceneData extends BaseDataBean {

    /**
     * Stays null until setSenceList is called, and the getter returns that same list, so callers
     * must check for null before iterating.
     */
    private List<SenceListBean> SenceList;

    public List<SenceListBean> getSenceList() {
        return SenceList;
    }

    public void setSenceList(List<SenceListBean> SenceList) {
        this.SenceList = SenceList;
    }

    public static class SenceListBean extends Entity{

        private String Name;
        private String Owner;
        private int ShareCount;
        private boolean IsOwner;


        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getOwner() {
            return Owner;
        }

        public void setOwner(String Owner) {
            this.Owner = Owner;
        }

        public int getShareCount() {
            return ShareCount;
        }

        public void setShareCount(int ShareCount) {
            this.ShareCount = ShareCount;
        }


        /**
         * Only the is-prefixed accessor exists for IsOwner here, unlike HopeDevice, which also
         * offers getIsOwner.
         */
        public boolean isIsOwner() {
            return IsOwner;
        }

        public void setIsOwner(boolean IsOwner) {
            this.IsOwner = IsOwner;
        }
    }
}
