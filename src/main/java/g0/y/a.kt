package g0.y

import java.util.Random

abstract class a : c() {

    /**
     * Each call draws from the Random that the subclass returns from b().
     */
    override fun a(): Int = b().nextInt()

    abstract fun b(): Random

}
