package cn.alrevan.smarthome.smartlib.bean.net.request;

import cn.alrevan.smarthome.smartlib.bean.base.CmdEntity;

/**
 * Song, album and artist queries; Data is a Map with DeviceId, PageIndex, PageSize and the search
 * keys.
 */
public class SongRequest extends CmdEntity {
}
