/*
 * Builds City and Street models from a JSON array of features, keeping only those whose "type"
 * matches. Both methods walk the array the same way and read an optional name, centroid and id.
 * Each returns whatever it collected before the first error. Streets are also linked to the city
 * passed in.
 */
package app.common

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.yandex.mapkit.geometry.Point
import zalrivex.client.models.City
import zalrivex.client.models.Street

object GeoJsonParser {

    fun parseCities(featureCollectionArray: JsonArray?): ArrayList<City> {
        val cities: ArrayList<City> = ArrayList()
        // A null array yields an empty list, not null.
        if (featureCollectionArray != null) {
            // Any exception ends the whole loop silently, for example a non-object element, a
            // feature without "type" or a centroid missing "lat". Features parsed before it stay
            // in the list, and later ones are dropped.
            try {
                for (feature in featureCollectionArray) {
                    if (feature != null) {
                        val featureObject: JsonObject? = feature.asJsonObject
                        if (featureObject != null) {
                            val featureType: JsonPrimitive = featureObject.getAsJsonPrimitive("type")
                            if (featureType.asString == "city") {
                                // A missing name gives a City with a null name, and the feature is
                                // still kept.
                                val name = featureObject.getAsJsonPrimitive("name")?.asString
                                val city = City(name = name)
                                val jsonCentroid = featureObject.getAsJsonObject("centroid")
                                if (jsonCentroid != null) {
                                    // Both lat and lon must be present once a centroid exists;
                                    // Point takes latitude first.
                                    val lat = jsonCentroid.getAsJsonPrimitive("lat").asDouble
                                    val lon = jsonCentroid.getAsJsonPrimitive("lon").asDouble
                                    city.centroid = Point(lat, lon)
                                }
                                val id = featureObject.getAsJsonPrimitive("id")
                                // Without an "id" the model keeps whatever id it was constructed
                                // with.
                                if (id != null) city.id = id.asLong
                                cities.add(city)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        return cities
    }

    fun parseStreets(featureCollectionArray: JsonArray?, city: City?): ArrayList<Street> {
        val streets: ArrayList<Street> = ArrayList()
        if (featureCollectionArray != null) {
            try {
                for (feature in featureCollectionArray) {
                    if (feature != null) {
                        val featureObject: JsonObject? = feature.asJsonObject
                        if (featureObject != null) {
                            val featureType: JsonPrimitive = featureObject.getAsJsonPrimitive("type")
                            // Features of any other type, such as "city", are skipped, so one
                            // mixed array can feed both methods.
                            if (featureType.asString == "street") {
                                val name = featureObject.getAsJsonPrimitive("name")?.asString
                                val street = Street(name = name)
                                val jsonCentroid = featureObject.getAsJsonObject("centroid")
                                if (jsonCentroid != null) {
                                    val lat = jsonCentroid.getAsJsonPrimitive("lat").asDouble
                                    val lon = jsonCentroid.getAsJsonPrimitive("lon").asDouble
                                    street.centroid = Point(lat, lon)
                                }
                                val id = featureObject.getAsJsonPrimitive("id")
                                if (id != null) street.id = id.asLong
                                // Every street gets the same city reference, which may be null.
                                street.city = city
                                streets.add(street)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        return streets
    }
}
