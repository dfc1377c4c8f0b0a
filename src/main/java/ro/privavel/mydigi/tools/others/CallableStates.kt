/*
 * Twelve named constants with no fields or behaviour of their own, for other code to tag call
 * outcomes.
 */
package ro.privavel.mydigi.tools.others

public enum class CallableStates {
     SUCCESS, ERROR, ERROR_HTTP, WS_REQUEST, LOCAL_REQUEST, DS_REQUEST, MAP_TRANSFORM, CACHE, WORK_IN_PROGRESS, REPOSITORY_LOCAL_REQUEST, CONTINUE, FLOW_NOT_STARTED
}
