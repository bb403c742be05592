/*
 * Describes the JSON body of a location search so Gson can fill Java objects used as map markers.
 * The root holds one response, which carries a count, a list of distances and a list of location
 * entities, and each entity nests its address, coordinates, branch hours and drive-through hours.
 * Nothing here parses JSON itself: a caller hands the text to Gson, which fills fields by their
 * serialized names, and then reads the tree through the getters. A few getters derive values,
 * picking a fallback coordinate, classifying a location by its page type string and listing branch
 * hours in calendar order.
 */
package com.welriren.mobilebanking.model.location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Root of the parsed tree; Gson fills it from a top-level object whose only mapped key is
 * response, and every class under it implements Serializable so the whole tree can be written with
 * Java serialization.
 */
public class MapMarkerModelFromYext implements Serializable
{

    /**
     * Stays null if the JSON has no response key, so callers must check it before walking down to
     * entities or distances.
     */
    @SerializedName("response")
    private ResponseDTO response;

    public ResponseDTO getResponse()
    {
        return response;
    }

    public void setResponse(ResponseDTO response)
    {
        this.response = response;
    }

    /**
     * Search result payload holding a result count beside two parallel lists, one of distances and
     * one of locations.
     */
    public static class ResponseDTO implements Serializable
    {
        /**
         * Boxed so a missing count key reads as null rather than zero; it is parsed as sent and
         * never checked against the sizes of the two lists.
         */
        @SerializedName("count")
        private Integer count;
        /**
         * Distances are kept in a list separate from entities, and nothing in this class pairs a
         * distance with an entity by index or by id, so any matching is left to the caller.
         */
        @SerializedName("distances")
        private List<DistancesDTO> distances;
        /**
         * Each element describes one location to place on the map; the list is null when the key
         * is absent.
         */
        @SerializedName("entities")
        private List<EntitiesDTO> entities;

        public Integer getCount()
        {
            return count;
        }

        public List<DistancesDTO> getDistances()
        {
            return distances;
        }

        public List<EntitiesDTO> getEntities()
        {
            return entities;
        }

        public void setCount(Integer count)
        {
            this.count = count;
        }

        public void setDistances(List<DistancesDTO> distances)
        {
            this.distances = distances;
        }

        public void setEntities(List<EntitiesDTO> entities)
        {
            this.entities = entities;
        }

        /**
         * One distance record carrying both metric and imperial values plus an id string, all
         * taken as sent with no conversion between units.
         */
        public static class DistancesDTO implements Serializable
        {
            /**
             * Boxed Double, so a record missing either unit gives null for that unit instead of
             * 0.0.
             */
            @SerializedName("distanceKilometers")
            private Double distanceKilometers;
            @SerializedName("distanceMiles")
            private Double distanceMiles;
            @SerializedName("id")
            private String id;

            public Double getDistanceKilometers()
            {
                return distanceKilometers;
            }

            public Double getDistanceMiles()
            {
                return distanceMiles;
            }

            public String getId()
            {
                return id;
            }

            public void setDistanceKilometers(Double distanceKilometers)
            {
                this.distanceKilometers = distanceKilometers;
            }

            public void setDistanceMiles(Double distanceMiles)
            {
                this.distanceMiles = distanceMiles;
            }

            public void setId(String id)
            {
                this.id = id;
            }
        }

        /**
         * One location as sent by the service, with raw fields plus derived checks that classify
         * the location and choose a usable coordinate.
         */
        public static class EntitiesDTO implements Serializable
        {
            @SerializedName("address")
            private AddressDTO address;
            @SerializedName("description")
            private String description;
            @SerializedName("driveThroughHours")
            private DriveThroughHoursDTO driveThroughHours;
            /**
             * Primary coordinate; when it is absent the getter below falls back to the routable
             * coordinate field, which is why both keys are mapped.
             */
            @SerializedName("geocodedCoordinate")
            private GeoCodedCoordinateDTO geoCodedCoordinateDTO;
            @SerializedName("hours")
            private HoursDTO hours;
            @SerializedName("c_aTM24Hours")
            private Boolean is24Hrs;
            @SerializedName("mainPhone")
            private String mainPhone;
            /**
             * Read from the geomodifier key, so getName returns that string rather than any full
             * location title.
             */
            @SerializedName("geomodifier")
            private String name;
            /**
             * Page type string that the ATM and branch checks below test; those checks call
             * methods on it directly, so it must be present before any of them is called.
             */
            @SerializedName("c_locationPageType")
            private String type;
            /**
             * Second coordinate, used directly by its own getter and as the fallback for the
             * primary coordinate getter.
             */
            @SerializedName("yextRoutableCoordinate")
            private GeoCodedCoordinateDTO yextRoutableCoordinate;

            public AddressDTO getAddress()
            {
                return address;
            }

            public String getDescription()
            {
                return description;
            }

            public DriveThroughHoursDTO getDriveThroughHours()
            {
                return driveThroughHours;
            }

            /**
             * Returns the primary coordinate if Gson filled it, otherwise the routable one, so a
             * location with only the routable key still gets a map position; if both keys are
             * missing the result is null.
             */
            public GeoCodedCoordinateDTO getGeoCodedCoordinateDTO()
            {
                return geoCodedCoordinateDTO == null ?
                        yextRoutableCoordinate : geoCodedCoordinateDTO;
            }

            public HoursDTO getHours()
            {
                return hours;
            }

            /**
             * True only for an exact, case-sensitive match on ATM, unlike the branch checks that
             * lowercase and search; for example a type of Branch & ATM gives false here and true
             * from getIsBranchAndAtm. Throws NullPointerException when the type is null.
             */
            public boolean getIsAtm()
            {
                return getType().equals("ATM");
            }

            /**
             * Lowercases the type with the device locale and needs branch present and atm absent,
             * so Branch gives true while Branch & ATM gives false; a null type throws
             * NullPointerException.
             */
            public boolean getIsBranch()
            {
                // The type is lowercased separately for each contains check, so both checks see
                // the same text.
                return getType().toLowerCase(Locale.getDefault()).contains("branch")
                        && !getType().toLowerCase(Locale.getDefault()).contains("atm");
            }

            /**
             * True when the lowercased type contains both branch and atm in any order or spacing,
             * so Branch & ATM and ATM/Branch both pass while plain Branch or plain ATM does not.
             */
            public boolean getIsBranchAndAtm()
            {
                return getType().toLowerCase(Locale.getDefault()).contains("branch")
                        && getType().toLowerCase(Locale.getDefault()).contains("atm");
            }

            /**
             * Raw phone string from mainPhone, returned unformatted.
             */
            public String getMainPhone()
            {
                return mainPhone;
            }

            public String getName()
            {
                return name;
            }

            public String getType()
            {
                return type;
            }

            /**
             * Returns the routable coordinate alone with no fallback, so it can be null even when
             * getGeoCodedCoordinateDTO is not.
             */
            public GeoCodedCoordinateDTO getYextRoutableCoordinate()
            {
                return yextRoutableCoordinate;
            }

            public void setAddress(AddressDTO address)
            {
                this.address = address;
            }

            public void setDescription(String description)
            {
                this.description = description;
            }

            public void setDriveThroughHours(DriveThroughHoursDTO driveThroughHours)
            {
                this.driveThroughHours = driveThroughHours;
            }

            /**
             * Setting this to null makes getGeoCodedCoordinateDTO fall back to the routable
             * coordinate.
             */
            public void setGeoCodedCoordinateDTO(GeoCodedCoordinateDTO geoCodedCoordinateDTO)
            {
                this.geoCodedCoordinateDTO = geoCodedCoordinateDTO;
            }

            public void setHours(HoursDTO hours)
            {
                this.hours = hours;
            }

            public void setMainPhone(String mainPhone)
            {
                this.mainPhone = mainPhone;
            }

            public void setName(String name)
            {
                this.name = name;
            }

            public void setType(String type)
            {
                this.type = type;
            }

            public void setYextRoutableCoordinate(GeoCodedCoordinateDTO yextRoutableCoordinate)
            {
                this.yextRoutableCoordinate = yextRoutableCoordinate;
            }

            /**
             * Latitude and longitude pair shared by both coordinate fields of an entity.
             */
            public static class GeoCodedCoordinateDTO implements Serializable
            {
                /**
                 * Primitive doubles, so a coordinate object missing either key keeps 0.0 for it
                 * rather than null, which callers cannot tell apart from a real zero.
                 */
                @SerializedName("latitude")
                private double latitude;
                @SerializedName("longitude")
                private double longitude;

                public double getLatitude()
                {
                    return latitude;
                }

                public double getLongitude()
                {
                    return longitude;
                }

                public void setLatitude(double latitude)
                {
                    this.latitude = latitude;
                }

                public void setLongitude(double longitude)
                {
                    this.longitude = longitude;
                }
            }

            /**
             * Drive-through schedule with one object per weekday; each day object holds only a
             * closed flag, with no open intervals.
             */
            public static class DriveThroughHoursDTO implements Serializable
            {
                /**
                 * Its day types are the drive-through nested classes below, which share names with
                 * the branch-hours day types but are separate classes, so the two cannot be
                 * assigned to each other.
                 */
                @SerializedName("friday")
                private FridayDTO friday;
                @SerializedName("monday")
                private MondayDTO monday;
                @SerializedName("saturday")
                private SaturdayDTO saturday;
                @SerializedName("sunday")
                private SundayDTO sunday;
                @SerializedName("thursday")
                private ThursdayDTO thursday;
                @SerializedName("tuesday")
                private TuesdayDTO tuesday;
                @SerializedName("wednesday")
                private WednesdayDTO wednesday;

                public FridayDTO getFriday()
                {
                    return friday;
                }

                public MondayDTO getMonday()
                {
                    return monday;
                }

                public SaturdayDTO getSaturday()
                {
                    return saturday;
                }

                public SundayDTO getSunday()
                {
                    return sunday;
                }

                public ThursdayDTO getThursday()
                {
                    return thursday;
                }

                public TuesdayDTO getTuesday()
                {
                    return tuesday;
                }

                public WednesdayDTO getWednesday()
                {
                    return wednesday;
                }

                public void setFriday(FridayDTO friday)
                {
                    this.friday = friday;
                }

                public void setMonday(MondayDTO monday)
                {
                    this.monday = monday;
                }

                public void setSaturday(SaturdayDTO saturday)
                {
                    this.saturday = saturday;
                }

                public void setSunday(SundayDTO sunday)
                {
                    this.sunday = sunday;
                }

                public void setThursday(ThursdayDTO thursday)
                {
                    this.thursday = thursday;
                }

                public void setTuesday(TuesdayDTO tuesday)
                {
                    this.tuesday = tuesday;
                }

                public void setWednesday(WednesdayDTO wednesday)
                {
                    this.wednesday = wednesday;
                }

                /**
                 * Drive-through day holding a boxed closed flag, so a day whose isClosed key is
                 * missing reads as null rather than false; the six other drive-through day classes
                 * below follow the same shape.
                 */
                public static class MondayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private Boolean isClosed;

                    public Boolean getIsClosed()
                    {
                        return isClosed;
                    }

                    public void setIsClosed(Boolean isClosed)
                    {
                        this.isClosed = isClosed;
                    }
                }

                public static class TuesdayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private Boolean isClosed;

                    public Boolean getIsClosed()
                    {
                        return isClosed;
                    }

                    public void setIsClosed(Boolean isClosed)
                    {
                        this.isClosed = isClosed;
                    }
                }

                /**
                 * Same shape as the other drive-through days: a boxed flag that is null when the
                 * key is absent.
                 */
                public static class WednesdayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private Boolean isClosed;

                    public Boolean getIsClosed()
                    {
                        return isClosed;
                    }

                    public void setIsClosed(Boolean isClosed)
                    {
                        this.isClosed = isClosed;
                    }
                }

                public static class ThursdayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private Boolean isClosed;

                    public Boolean getIsClosed()
                    {
                        return isClosed;
                    }

                    public void setIsClosed(Boolean isClosed)
                    {
                        this.isClosed = isClosed;
                    }
                }

                public static class FridayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private Boolean isClosed;

                    public Boolean getIsClosed()
                    {
                        return isClosed;
                    }

                    public void setIsClosed(Boolean isClosed)
                    {
                        this.isClosed = isClosed;
                    }
                }

                public static class SaturdayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private Boolean isClosed;

                    public Boolean getIsClosed()
                    {
                        return isClosed;
                    }

                    public void setIsClosed(Boolean isClosed)
                    {
                        this.isClosed = isClosed;
                    }
                }

                /**
                 * Last of the seven drive-through day types; callers reading the flag must handle
                 * null before unboxing it.
                 */
                public static class SundayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private Boolean isClosed;

                    public Boolean getIsClosed()
                    {
                        return isClosed;
                    }

                    public void setIsClosed(Boolean isClosed)
                    {
                        this.isClosed = isClosed;
                    }
                }
            }

            /**
             * Postal address fields copied from the address object as strings, with no formatting
             * or validation.
             */
            public static class AddressDTO implements Serializable
            {
                @SerializedName("city")
                private String city;
                @SerializedName("countryCode")
                private String countryCode;
                /**
                 * Only the first street line is mapped, so any further street lines in the JSON
                 * are dropped during parsing.
                 */
                @SerializedName("line1")
                private String line1;
                @SerializedName("postalCode")
                private String postalCode;
                @SerializedName("region")
                private String region;

                public String getCity()
                {
                    return city;
                }

                public String getCountryCode()
                {
                    return countryCode;
                }

                public String getLine1()
                {
                    return line1;
                }

                public String getPostalCode()
                {
                    return postalCode;
                }

                public String getRegion()
                {
                    return region;
                }

                public void setCity(String city)
                {
                    this.city = city;
                }

                public void setCountryCode(String countryCode)
                {
                    this.countryCode = countryCode;
                }

                public void setLine1(String line1)
                {
                    this.line1 = line1;
                }

                public void setPostalCode(String postalCode)
                {
                    this.postalCode = postalCode;
                }

                public void setRegion(String region)
                {
                    this.region = region;
                }
            }

            /**
             * Branch opening hours, one object per weekday; unlike the drive-through days, each of
             * these day types carries open intervals and a primitive closed flag.
             */
            public static class HoursDTO implements Serializable
            {


                /**
                 * Within this class, MondayDTO and the other day names resolve to the nested
                 * classes of HoursDTO, not to the drive-through ones of the same name.
                 */
                @SerializedName("friday")
                private FridayDTO friday;
                @SerializedName("monday")
                private MondayDTO monday;
                @SerializedName("saturday")
                private SaturdayDTO saturday;
                @SerializedName("sunday")
                private SundayDTO sunday;
                @SerializedName("thursday")
                private ThursdayDTO thursday;
                @SerializedName("tuesday")
                private TuesdayDTO tuesday;
                @SerializedName("wednesday")
                private WednesdayDTO wednesday;

                /**
                 * Builds a fresh ordered map on every call, keyed by English day name; the
                 * LinkedHashMap keeps Monday through Sunday in insertion order whatever order the
                 * JSON used, so a loop over it yields calendar order. Values are typed Object, so
                 * callers must cast them, and any day absent from the JSON is stored as a null
                 * value under its key.
                 */
                public LinkedHashMap<String, Object> getAllDays()
                {
                    LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                    // Monday goes in first, so iteration starts the week on Monday.
                    linkedHashMap.put("Monday", getMonday());
                    linkedHashMap.put("Tuesday", getTuesday());
                    linkedHashMap.put("Wednesday", getWednesday());
                    linkedHashMap.put("Thursday", getThursday());
                    linkedHashMap.put("Friday", getFriday());
                    linkedHashMap.put("Saturday", getSaturday());
                    linkedHashMap.put("Sunday", getSunday());
                    // The map is not cached, so changes a caller makes to it do not affect later
                    // calls or this object.
                    return linkedHashMap;
                }

                public FridayDTO getFriday()
                {
                    return friday;
                }

                public MondayDTO getMonday()
                {
                    return monday;
                }

                public SaturdayDTO getSaturday()
                {
                    return saturday;
                }

                public SundayDTO getSunday()
                {
                    return sunday;
                }

                public ThursdayDTO getThursday()
                {
                    return thursday;
                }

                public TuesdayDTO getTuesday()
                {
                    return tuesday;
                }

                public WednesdayDTO getWednesday()
                {
                    return wednesday;
                }

                public void setFriday(FridayDTO friday)
                {
                    this.friday = friday;
                }

                public void setMonday(MondayDTO monday)
                {
                    this.monday = monday;
                }

                public void setSaturday(SaturdayDTO saturday)
                {
                    this.saturday = saturday;
                }

                public void setSunday(SundayDTO sunday)
                {
                    this.sunday = sunday;
                }

                public void setThursday(ThursdayDTO thursday)
                {
                    this.thursday = thursday;
                }

                public void setTuesday(TuesdayDTO tuesday)
                {
                    this.tuesday = tuesday;
                }

                public void setWednesday(WednesdayDTO wednesday)
                {
                    this.wednesday = wednesday;
                }

                /**
                 * Branch-hours day that overrides the accessors of DayDTO so that code holding a
                 * DayDTO can read any weekday the same way; the six other day classes below repeat
                 * this shape.
                 */
                public static class MondayDTO extends DayDTO implements Serializable
                {
                    /**
                     * Primitive boolean, so a missing isClosed key reads as false, meaning open,
                     * rather than null.
                     */
                    @SerializedName("isClosed")
                    private boolean isClosed;
                    /**
                     * Open intervals for the day; the list is null when the key is absent.
                     */
                    @SerializedName("openIntervals")
                    private List<OpenIntervalsDTO> openIntervals;

                    @Override
                    public List<OpenIntervalsDTO> getOpenIntervals()
                    {
                        return openIntervals;
                    }

                    @Override
                    public boolean isClosed()
                    {
                        return isClosed;
                    }

                    @Override
                    public void setClosed(boolean closed)
                    {
                        isClosed = closed;
                    }

                    @Override
                    public void setOpenIntervals(List<OpenIntervalsDTO> openIntervals)
                    {
                        this.openIntervals = openIntervals;
                    }
                }

                /**
                 * Same layout as MondayDTO, backing the Tuesday entry of getAllDays.
                 */
                public static class TuesdayDTO extends DayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private boolean isClosed;
                    @SerializedName("openIntervals")
                    private List<OpenIntervalsDTO> openIntervals;

                    @Override
                    public List<OpenIntervalsDTO> getOpenIntervals()
                    {
                        return openIntervals;
                    }

                    @Override
                    public boolean isClosed()
                    {
                        return isClosed;
                    }

                    @Override
                    public void setClosed(boolean closed)
                    {
                        isClosed = closed;
                    }

                    @Override
                    public void setOpenIntervals(List<OpenIntervalsDTO> openIntervals)
                    {
                        this.openIntervals = openIntervals;
                    }
                }

                /**
                 * Same layout as MondayDTO, backing the Wednesday entry of getAllDays.
                 */
                public static class WednesdayDTO extends DayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private boolean isClosed;
                    @SerializedName("openIntervals")
                    private List<OpenIntervalsDTO> openIntervals;

                    @Override
                    public List<OpenIntervalsDTO> getOpenIntervals()
                    {
                        return openIntervals;
                    }

                    @Override
                    public boolean isClosed()
                    {
                        return isClosed;
                    }

                    @Override
                    public void setClosed(boolean closed)
                    {
                        isClosed = closed;
                    }

                    @Override
                    public void setOpenIntervals(List<OpenIntervalsDTO> openIntervals)
                    {
                        this.openIntervals = openIntervals;
                    }
                }

                /**
                 * Same layout as MondayDTO, backing the Thursday entry of getAllDays.
                 */
                public static class ThursdayDTO extends DayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private boolean isClosed;
                    @SerializedName("openIntervals")
                    private List<OpenIntervalsDTO> openIntervals;

                    @Override
                    public List<OpenIntervalsDTO> getOpenIntervals()
                    {
                        return openIntervals;
                    }

                    @Override
                    public boolean isClosed()
                    {
                        return isClosed;
                    }

                    @Override
                    public void setClosed(boolean closed)
                    {
                        isClosed = closed;
                    }

                    @Override
                    public void setOpenIntervals(List<OpenIntervalsDTO> openIntervals)
                    {
                        this.openIntervals = openIntervals;
                    }
                }

                /**
                 * Same layout as MondayDTO, backing the Friday entry of getAllDays.
                 */
                public static class FridayDTO extends DayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private boolean isClosed;
                    @SerializedName("openIntervals")
                    private List<OpenIntervalsDTO> openIntervals;

                    @Override
                    public List<OpenIntervalsDTO> getOpenIntervals()
                    {
                        return openIntervals;
                    }

                    @Override
                    public boolean isClosed()
                    {
                        return isClosed;
                    }

                    @Override
                    public void setClosed(boolean closed)
                    {
                        isClosed = closed;
                    }

                    @Override
                    public void setOpenIntervals(List<OpenIntervalsDTO> openIntervals)
                    {
                        this.openIntervals = openIntervals;
                    }
                }

                /**
                 * Same layout as MondayDTO, backing the Saturday entry of getAllDays.
                 */
                public static class SaturdayDTO extends DayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private boolean isClosed;
                    @SerializedName("openIntervals")
                    private List<OpenIntervalsDTO> openIntervals;

                    @Override
                    public List<OpenIntervalsDTO> getOpenIntervals()
                    {
                        return openIntervals;
                    }

                    @Override
                    public boolean isClosed()
                    {
                        return isClosed;
                    }

                    @Override
                    public void setClosed(boolean closed)
                    {
                        isClosed = closed;
                    }

                    @Override
                    public void setOpenIntervals(List<OpenIntervalsDTO> openIntervals)
                    {
                        this.openIntervals = openIntervals;
                    }
                }

                /**
                 * Same layout as MondayDTO, backing the Sunday entry, which getAllDays places
                 * last.
                 */
                public static class SundayDTO extends DayDTO implements Serializable
                {
                    @SerializedName("isClosed")
                    private boolean isClosed;
                    @SerializedName("openIntervals")
                    private List<OpenIntervalsDTO> openIntervals;

                    @Override
                    public List<OpenIntervalsDTO> getOpenIntervals()
                    {
                        return openIntervals;
                    }

                    @Override
                    public boolean isClosed()
                    {
                        return isClosed;
                    }

                    @Override
                    public void setClosed(boolean closed)
                    {
                        isClosed = closed;
                    }

                    @Override
                    public void setOpenIntervals(List<OpenIntervalsDTO> openIntervals)
                    {
                        this.openIntervals = openIntervals;
                    }
                }
            }
        }
    }
}
