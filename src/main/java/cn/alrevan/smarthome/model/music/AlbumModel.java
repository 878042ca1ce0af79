package cn.alrevan.smarthome.model.music;

/**
 * Data model slot of its presenter; the presenter creates it and reads nothing from it yet.
 */
public class AlbumModel {

}
