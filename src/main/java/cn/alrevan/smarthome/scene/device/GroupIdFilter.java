/*
 * RxJava Func1 made per group by create; each item is cast to CommandItemHolder, so other types
 * throw ClassCastException.
 */
package cn.alrevan.smarthome.scene.device;

/**
 * This function carries one groupId and passes it, with each CommandItemHolder, to matchesGroupId.
 */
final class GroupIdFilter implements rx.functions.Func1 {
    /**
     * A primitive int, so the stored id is never null.
     */
    private final int groupId;

    private GroupIdFilter(int groupId) {
        this.groupId = groupId;
    }

    public static rx.functions.Func1 create(int groupId) {
        return new GroupIdFilter(groupId);
    }

    @Override
    public Object call(Object object) {
        return SceneDevicePresenter.matchesGroupId(groupId, (CommandItemHolder) object);
    }
}
