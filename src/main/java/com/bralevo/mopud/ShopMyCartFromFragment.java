/*
 * Collects contact and delivery details for a sale and hands them to the bill confirmation screen.
 * onCreateView inflates the form, binds the views and prefills name, phone and email from the user
 * info held in DataSingleton. onConfirmButtonClick reads every field and checks the mandatory
 * ones. On success it packs a readable summary string and a ProductSaleParam into a Bundle for a
 * new ShopBillConfirmFragment, which MainFragmentActivity then shows. onResume posts
 * ShowMenuResponse(true) on the event bus each time the screen resumes.
 */
package com.bralevo.mopud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bralevo.mopud.infrastructure.param.ProductSaleParam;
import com.bralevo.mopud.infrastructure.response.ShowMenuResponse;
import com.bralevo.mopud.infrastructure.response.model.HotelUserInfo;
import com.bralevo.mopud.module.AndroidInjection;

public class ShopMyCartFromFragment extends BaseFragment {

    /**
     * View fields are package-private so the injector in the same package can set them; they stay
     * null until ButterKnife.inject runs in onCreateView.
     */
    @InjectView(R.id.form_mr)
    Spinner formMr;
    @InjectView(R.id.form_first_name)
    EditText formFirstName;
    @InjectView(R.id.form_last_name)
    EditText formLastName;
    @InjectView(R.id.form_country_code)
    EditText formCountryCode;
    @InjectView(R.id.form_mobile_number)
    EditText formMobileNumber;
    @InjectView(R.id.form_current_password)
    EditText formEmail;
    @InjectView(R.id.form_area)
    Spinner formArea;
    @InjectView(R.id.form_country)
    Spinner formCountry;
    @InjectView(R.id.form_new_password)
    EditText formAddress;
    @InjectView(R.id.form_remark)
    EditText formRemark;
    @InjectView(R.id.button_confirm)
    TextView confirmButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout parameters, and the returned view
        // is attached by the fragment framework.
        View v = inflater.inflate(R.layout.activity_mycart_form, container, false);
        AndroidInjection.inject(this);
        // Binding must come before the setText calls below, which would otherwise hit null fields.
        ButterKnife.inject(this, v);

        // Title, area, country, address and remark are not prefilled; they keep whatever the
        // layout gives them.
        HotelUserInfo userInfo = DataSingleton.getInstance().getUserInfo();
        formFirstName.setText(userInfo.getFirstname());
        formLastName.setText(userInfo.getLastname());
        formCountryCode.setText(userInfo.getCountryCode());
        formMobileNumber.setText(userInfo.getMobile());
        formEmail.setText(userInfo.getEmail());


        return v;
    }



    @OnClick(R.id.button_confirm)
    public void onConfirmButtonClick() {
        String title = formMr.getSelectedItem().toString();
        String firstName = formFirstName.getText().toString();
        String lastName = formLastName.getText().toString();
        String city = formArea.getSelectedItem().toString();
        String country = formCountry.getSelectedItem().toString();
        String address = formAddress.getText().toString();
        String countryCode = formCountryCode.getText().toString();
        String mobileNumber = formMobileNumber.getText().toString();
        String email = formEmail.getText().toString();
        String remark = formRemark.getText().toString();

        // Address and remark are not among the checked fields, so either may be empty; an empty
        // value in any other field shows the missing-info toast instead.
        if(!"".equals(title) && !"".equals(firstName) && !"".equals(lastName) && !"".equals(city) && !"".equals(country) &&
                !"".equals(countryCode) && !"".equals(mobileNumber) && !"".equals(email)) {
            progressDialog = DataSingleton.getInstance().showDialog(getActivity());
            progressDialog.show();

            final ShopBillConfirmFragment fragment = new ShopBillConfirmFragment();
            Bundle bundle = new Bundle();
            // Example: title Mr, last name Doe, first name John, country code 44 and mobile
            // 7000000 give the line Mr. Doe John, then the localized Tel label followed by :\t+44
            // - 7000000.
            String info = title + ". " + lastName + " " + firstName;
            info += "\n" + getResources().getString(R.string.CommonFormTitle_Tel) + ":\t+" + countryCode + " - " + mobileNumber;
            info += "\n" + getResources().getString(R.string.CommonFormTitle_Email) + ":\t" + email;
            info += "\n" + getResources().getString(R.string.CommonFormTitle_Address) + ":\t" + address + " " + city + " " + country;
            info += "\n" + getResources().getString(R.string.CommonFormTitle_Remark) + ":\t" + remark;

            bundle.putString("info", info);

            ProductSaleParam param = new ProductSaleParam();
            param.setTitle(title);
            param.setLastname(lastName);
            param.setFirstname(firstName);
            param.setCountryCode(countryCode);
            param.setCountry(country);
            param.setCity(city);
            // Same joined form as the phone part of the summary, but without the leading plus
            // sign.
            param.setTel(countryCode + " - " + mobileNumber);
            param.setEmail(email);
            param.setAddress(address);
            param.setRemarks(remark);

            // putSerializable only takes Serializable values, so ProductSaleParam implements it;
            // the Bundle now carries the keys info and param.
            bundle.putSerializable("param", param);


            fragment.setArguments(bundle);

            MainFragmentActivity.changeFragment(fragment);

        }
        else Toast.makeText(getActivity(), getString(R.string.CommonMissingMandatoryInfo), Toast.LENGTH_LONG).show();


    }

    @Override
    public void onResume(){
        super.onResume();
        eventBus.post(new ShowMenuResponse(true));
    }



}
