CREATE TABLE tblBrand (id INTEGER PRIMARY KEY, Name TEXT, Priority INTEGER);
CREATE TABLE tblModel (id INTEGER PRIMARY KEY, BrandID INTEGER, Name TEXT, Priority INTEGER);
CREATE TABLE tblTip (id INTEGER PRIMARY KEY, ModelID INTEGER, Name TEXT, Priority INTEGER);
CREATE TABLE tblCar (id INTEGER PRIMARY KEY, TipID INTEGER, Valve TEXT, Breaks TEXT, Seats TEXT,
  Horse_Power TEXT, Tank_Capacity TEXT, Max_Speed TEXT, Engine_Size TEXT, AirBags TEXT, Engine_Model TEXT,
  CarDate NUMERIC, Torque TEXT, FuelType TEXT, Fuel_Consume_OffRoad TEXT, Fuel_Consume_City TEXT,
  Transmission TEXT, CarDim TEXT, Safety_Equipment TEXT, CarOther TEXT, Decoartion TEXT,
  Standard_Emition TEXT, Combine_Fuel_Consume TEXT, Acceleration TEXT, Priority INTEGER, Glasses TEXT,
  Enable INTEGER, Main_Others TEXT);
CREATE TABLE tblFAQ (id INTEGER PRIMARY KEY, Q TEXT, A TEXT, FAQGroup TEXT, AddDate INTEGER);
CREATE TABLE tblNews (id INTEGER PRIMARY KEY AUTOINCREMENT, Title TEXT, Body TEXT, Link TEXT,
  NewsType INTEGER, AddDate INTEGER);
CREATE TABLE tblAgency (ID INTEGER, Code TEXT, Lat REAL, Lon REAL, FirstName TEXT, LastName TEXT,
  AgencySuperseded TEXT, State TEXT, CityDesc TEXT, StateString TEXT, AgencyDesc TEXT, RegionDesc TEXT,
  ProvinceDesc TEXT, State_ID INTEGER, Address TEXT, AddDate INTEGER);
CREATE TABLE tblAgencyTel (ID INTEGER, AreaCode TEXT, Tel TEXT, AgencyID INTEGER, TelTypeDesc TEXT,
  AddDate INTEGER);
CREATE TABLE tblMyCars (id INTEGER PRIMARY KEY AUTOINCREMENT, BrandID INTEGER, BrandName TEXT,
  ModelID INTEGER, ModelName TEXT);
CREATE TABLE tblServiceRecord (id INTEGER PRIMARY KEY AUTOINCREMENT, CarID INTEGER, Action INTEGER,
  ActionDate INTEGER, ActionValue INTEGER);
CREATE TABLE tblLastLocation (id INTEGER PRIMARY KEY AUTOINCREMENT, lat REAL, lon REAL, title TEXT,
  lastupdate INTEGER);
