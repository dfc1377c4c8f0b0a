/*
 * Wraps a UIAccount under main, starting from a default UIAccount instance.
 */
package ro.privavel.mydigi.data.model.internal

import ro.privavel.mydigi.data.model.ui.UIAccount

class JsiResponseUserInfo {
  var main = Main()

    class Main {
        var userinfo: UIAccount = UIAccount()
        var extra = Extra()
    }

    class Extra
}
