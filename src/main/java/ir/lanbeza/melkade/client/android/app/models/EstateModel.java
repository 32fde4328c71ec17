package ir.lanbeza.melkade.client.android.app.models;

import java.io.Serializable;
import java.util.Date;

/**
 * Model for estate objects
 */
public class EstateModel implements Serializable {

	/**
	 * Boxed types let a missing value stay null, and unboxing a null one throws. The model is
	 * Serializable, so every field type it holds must be too.
	 */
	public String id;

	public String operatorId;

	public String code;

	public Double price; // تومان
	public Double loan; // تومان
	public Short request; // درخواست
	public MelkadeDate requestDate;
	public Short type; // Type is a house, apartment, land, etc meaning

	public String street; // خیابان
	/**
	 * EstateItem reads this and longitude for the map position, so both must be set before an
	 * estate is shown as a cluster item.
	 */
	public Float latitude; // مختصات جغرافیایی محل
	public Float longitude;

	public Short city; // شهر

	public Neighbor neighbor;

	public String neighborId;

	public String bystreet; // بر خیابان
	public Short[] deal; // نوع عقد
	public Short status; // وضعیت
	public Byte state;
	public Double area;
	public Byte baths; // حمام
	public AgencyModel agent;
	public User agentUser;
	public Boolean addressVisible;
	public Boolean age;
	public Short[] airconditioner; // نوع سرمایش
	public Short[] access; // راه دسترسی ملک
	public Short balcony; // تراس
	public Short beds; // خواب
	public Boolean bedsFurnished;
	public Short building; // ساختمان
	public Short advertisedBy; // "رسانه تبلیغاتی"
	public Short[] cabinet;
	public Float ceilingHeight; // ارتفاع سقف
	public Short[] direction;
	public Short document;
	public Float refinement;
	public Float length; // عمق
	public Float width; // بصورت اعشاری وارد شود. مثلا 6,5
	public Double exPrice; // قیمت قبل (کارشناسی)
	public Short featured;
	public Short[] equipments; // تجهیزات
	public Short[] facilities; // امکانات ساختمان
	public Short[] frontage; // نما(جهت نما)
	public String description; // "توضيحات"
	public Byte irToilets; // تعداد توالت
	public MelkadeDate dueDate;
	public Short kitchen; // آشپزخانه
	public Short kitchenFurnishment; // نوع مبلمان آشپزخانه
	public String lane; // کوچه
	public Boolean livingFurnished; // مبلمان نشیمن
	public MelkadeDate expireDate; // تاریخ انقضای ملک
	public Short metrage; // متراژ
	public String number; // "پلاک"
	public Byte phones; // "تعداد تلفن"
	public Short[] quality; // کیفیت
	public Boolean ownerResidance; // محل سکونت مالک
	public User ownerUser;
	public Short parking; // پارک
	public Boolean permisson; // پروانه ساخت
	public Boolean plan; // پلان
	public String postalCode; // "کد پستی"

	public Short[] securities; // مسائل امنیتي
	public Short sides;
	public Short[] sportFacilities; // امکانات ورزشی
	public Short storage; // انباري
	public Short stories; // طبقات ساختمان
	public Short toilets; // سرویس بهداشتی
	public Short unit; // واحد در طبقه
	public Short units; // تعداد واحد
	public Short yearBuilt; // سال ساخت
	public Short storey; // "تعداد طبقات"
	public Short[] wall; // جنس بدنه

	public Boolean locationVisible; // "مشخص نمودن محل ساختمان روی نقشه"
	public Short[] floor; // "طبقات ساختمان"
	/**
	 * Unlike requestDate, dueDate and expireDate, this is a plain Date and is not wrapped in
	 * MelkadeDate.
	 */
	public Date creationDate; // "تاریخ نوشتن"

}
