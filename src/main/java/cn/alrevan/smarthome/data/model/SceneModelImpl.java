package cn.alrevan.smarthome.data.model;

public class SceneModelImpl implements SceneModel{
}
