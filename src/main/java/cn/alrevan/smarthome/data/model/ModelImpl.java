package cn.alrevan.smarthome.data.model;

public class ModelImpl implements ModelMarker{
}
