package cn.alrevan.smarthome.netholder;

/**
 * Holds the single ApiManager, created when this class is first initialised by getInstance().
 */
class ApiManagerHolder {
    static ApiManager instance = new ApiManager();
}
