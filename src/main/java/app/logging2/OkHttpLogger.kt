package app.logging2

import s0.p0.a.b

/**
 * Each message is passed on unchanged under the "OkHttp" tag.
 */
object OkHttpLogger : b {

    override fun a(message: String) {
        w0.a.a.a("OkHttp").a(message)
    }
}
