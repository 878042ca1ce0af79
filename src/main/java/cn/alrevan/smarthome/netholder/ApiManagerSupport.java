package cn.alrevan.smarthome.netholder;

/**
 * Empty package-private helper class with no members.
 */
class ApiManagerSupport {
}
