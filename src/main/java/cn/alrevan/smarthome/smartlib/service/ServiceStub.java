/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.alrevan.smarthome.smartlib.service;

class ServiceStub {
}
