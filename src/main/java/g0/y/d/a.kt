package g0.y.d

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class a : g0.y.a() {

    override fun b(): Random {
        // Returns the calling thread's generator, so don't hand it to another thread.
        return ThreadLocalRandom.current()
    }

}
