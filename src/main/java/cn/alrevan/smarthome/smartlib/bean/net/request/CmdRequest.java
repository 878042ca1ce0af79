package cn.alrevan.smarthome.smartlib.bean.net.request;

import cn.alrevan.smarthome.smartlib.bean.base.CmdEntity;

/**
 * HTTP request body {"Cmd":..,"Data":{..}}; Data is usually a Map of the command's arguments and
 * is left out of the JSON when null.
 */
public class CmdRequest extends CmdEntity {
}
