package cn.alrevan.smarthome.scene.device;

/**
 * This function carries one groupId and passes it, with each CommandItemHolder, to matchesGroupId.
 */
final class IntFunc implements rx.functions.Func1 {
    private final int groupId;

    private IntFunc(int groupId) {
        this.groupId = groupId;
    }

    public static rx.functions.Func1 create(int groupId) {
        return new IntFunc(groupId);
    }

    @Override
    public Object call(Object object) {
        return SceneDevicePresenter.matchesGroupId(groupId, (CommandItemHolder) object);
    }
}
